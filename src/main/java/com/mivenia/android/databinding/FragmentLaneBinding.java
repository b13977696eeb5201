/*
 * Gives typed access to the lane fragment layout: a top guideline, the cards RecyclerView, an
 * add-record icon text view and a title, under a ConstraintLayout root that doubles as the lane
 * container. inflate inflates without attaching, adds the root to the parent when asked, and calls
 * bind. bind checks four child ids in order and throws a NullPointerException naming the first one
 * it cannot find. The container itself is not looked up; it is the root.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.joanzapata.iconify.widget.IconTextView;
import com.mivenia.android.R;

public final class FragmentLaneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline fragmentLaneTopGuideline;

  @NonNull
  public final RecyclerView laneCardsRecyclerView;

  /**
   * This is the same object as rootView and the value getRoot returns.
   */
  @NonNull
  public final ConstraintLayout laneContainer;

  @NonNull
  public final IconTextView laneFragmentAddRecordIconTextView;

  @NonNull
  public final TextView laneFragmentLaneTitle;

  private FragmentLaneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline fragmentLaneTopGuideline, @NonNull RecyclerView laneCardsRecyclerView,
      @NonNull ConstraintLayout laneContainer,
      @NonNull IconTextView laneFragmentAddRecordIconTextView,
      @NonNull TextView laneFragmentLaneTitle) {
    this.rootView = rootView;
    this.fragmentLaneTopGuideline = fragmentLaneTopGuideline;
    this.laneCardsRecyclerView = laneCardsRecyclerView;
    this.laneContainer = laneContainer;
    this.laneFragmentAddRecordIconTextView = laneFragmentAddRecordIconTextView;
    this.laneFragmentLaneTitle = laneFragmentLaneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaneBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is detached, and its layout parameters from the XML are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root; adding it
    // afterwards gives the same attachment.
    View root = inflater.inflate(R.layout.fragment_lane, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaneBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in a fixed order, so if both the guideline and the title are missing, the
    // message names the guideline's id only.
    missingId: {
      id = R.id.fragment_lane_top_guideline;
      Guideline fragmentLaneTopGuideline = ViewBindings.findChildViewById(rootView, id);
      if (fragmentLaneTopGuideline == null) {
        break missingId;
      }

      id = R.id.laneCardsRecyclerView;
      RecyclerView laneCardsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (laneCardsRecyclerView == null) {
        break missingId;
      }

      // No lookup is done for the container because the root view is the container; if the root is
      // not a ConstraintLayout, the ClassCastException is thrown here, before the last two ids are
      // checked.
      ConstraintLayout laneContainer = (ConstraintLayout) rootView;

      id = R.id.lane_fragment_add_record_icon_text_view;
      IconTextView laneFragmentAddRecordIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (laneFragmentAddRecordIconTextView == null) {
        break missingId;
      }

      id = R.id.lane_fragment_lane_title;
      TextView laneFragmentLaneTitle = ViewBindings.findChildViewById(rootView, id);
      if (laneFragmentLaneTitle == null) {
        break missingId;
      }

      return new FragmentLaneBinding((ConstraintLayout) rootView, fragmentLaneTopGuideline,
          laneCardsRecyclerView, laneContainer, laneFragmentAddRecordIconTextView,
          laneFragmentLaneTitle);
    }
    // id still holds the first id whose lookup returned null, because no assignment follows the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
