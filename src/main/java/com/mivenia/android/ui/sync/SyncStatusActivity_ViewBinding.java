/*
 * Binds the pager and tab layout fields of SyncStatusActivity to views found by id, and nulls them
 * again on unbind.
 */
package com.mivenia.android.ui.sync;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mivenia.android.R;

public class SyncStatusActivity_ViewBinding implements Unbinder {
  private SyncStatusActivity target;

  @UiThread
  public SyncStatusActivity_ViewBinding(SyncStatusActivity target) {
    // The one-argument form searches from the window's decor view, so the activity's content view
    // must already be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyncStatusActivity_ViewBinding(SyncStatusActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type; the string
    // names the field in that error.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.sync_status_view_pager, "field 'mPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyncStatusActivity target = this.target;
    // unbind works only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mTabLayout = null;
  }
}
