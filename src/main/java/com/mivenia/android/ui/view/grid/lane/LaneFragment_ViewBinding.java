/*
 * Binds a LaneFragment's lane title text, add-record icon and card RecyclerView to views found
 * under a given root, and clears those fields again on unbind. The constructor fills all three
 * fields, and unbind may run only once per binding.
 */
package com.mivenia.android.ui.view.grid.lane;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;

public final class LaneFragment_ViewBinding implements Unbinder {
  private LaneFragment target;

  @UiThread
  public LaneFragment_ViewBinding(LaneFragment target, View source) {
    this.target = target;

    // Each lookup fails at bind time if the layout lacks the id or the view has another type, and
    // the quoted field name appears in that error.
    target.laneTitleTextView = Utils.findRequiredViewAsType(source, R.id.lane_fragment_lane_title, "field 'laneTitleTextView'", TextView.class);
    target.addRecordIconTextView = Utils.findRequiredViewAsType(source, R.id.lane_fragment_add_record_icon_text_view, "field 'addRecordIconTextView'", IconTextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.laneCardsRecyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LaneFragment target = this.target;
    // The held target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.laneTitleTextView = null;
    target.addRecordIconTextView = null;
    target.recyclerView = null;
  }
}
