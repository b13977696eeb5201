/*
 * Looks up the activity's three views in a root view and stores them in its fields; unbind sets
 * those fields back to null. The one-argument constructor uses the window's decor view as the
 * root, which contains the layout set by setContentView.
 */
package com.mivenia.android.ui.dashboard;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;

public class DashboardActivity_ViewBinding implements Unbinder {
  private DashboardActivity target;

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DashboardActivity_ViewBinding(DashboardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, quoting the field description, if the id is absent or the
    // view is not of the given class.
    target.activityDashboardWrapper = Utils.findRequiredViewAsType(source, R.id.activity_dashboard_wrapper, "field 'activityDashboardWrapper'", ConstraintLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.dashboardContent = Utils.findRequiredViewAsType(source, R.id.dashboard_content, "field 'dashboardContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DashboardActivity target = this.target;
    // Clearing the target on the first call makes any second unbind throw instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activityDashboardWrapper = null;
    target.toolbar = null;
    target.dashboardContent = null;
  }
}
