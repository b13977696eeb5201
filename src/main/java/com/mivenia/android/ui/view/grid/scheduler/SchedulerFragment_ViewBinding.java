/*
 * Binds SchedulerFragment's WebView container from the layout and clears that field on unbind,
 * which may run only once.
 */
package com.mivenia.android.ui.view.grid.scheduler;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;

public class SchedulerFragment_ViewBinding implements Unbinder {
  private SchedulerFragment target;

  @UiThread
  public SchedulerFragment_ViewBinding(SchedulerFragment target, View source) {
    this.target = target;

    // The lookup fails at bind time if the id is missing or the view is not a FrameLayout.
    target.schedulerWebViewContainer = Utils.findRequiredViewAsType(source, R.id.schedulerWebViewContainer, "field 'schedulerWebViewContainer'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SchedulerFragment target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schedulerWebViewContainer = null;
  }
}
