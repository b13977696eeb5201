/*
 * Binds a LaneViewFragment's lockable view pager from the layout and reads the lane card width,
 * height and margin from dimension resources. unbind clears only the pager, and the three sizes
 * stay as plain ints.
 */
package com.mivenia.android.ui.view.grid.lane;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.LockableViewPager;

public class LaneViewFragment_ViewBinding implements Unbinder {
  private LaneViewFragment target;

  @UiThread
  public LaneViewFragment_ViewBinding(LaneViewFragment target, View source) {
    this.target = target;

    target.mLaneViewPager = Utils.findRequiredViewAsType(source, R.id.laneViewPager, "field 'mLaneViewPager'", LockableViewPager.class);

    Context context = source.getContext();
    Resources res = context.getResources();

    // The sizes are converted to whole pixels for the device's density at bind time.
    target.mCardWidth = res.getDimensionPixelSize(R.dimen.lane_card_width);
    target.mCardHeight = res.getDimensionPixelSize(R.dimen.lane_card_height);
    target.mCardMargin = res.getDimensionPixelSize(R.dimen.lane_card_margin);
  }

  @CallSuper
  @Override
  public void unbind() {
    LaneViewFragment target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLaneViewPager = null;
  }
}
