/*
 * Wraps a card layout: a FrameLayout root containing a CardView, an inner ConstraintLayout, three
 * display text views (top, middle, bottom), a record-ID text view and two plain views. inflate
 * creates the tree from lane_card and passes it to bind. bind looks up eight children by ID in a
 * fixed order and builds the binding only when all of them are present. recordContainer and the
 * private root are the same object, so either one reaches the outer FrameLayout.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class LaneCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Declared as a plain View, so the lookup below accepts a view of any class with this ID without
   * a cast failure.
   */
  @NonNull
  public final View laneCardConditionalFormattingStartDividerView;

  @NonNull
  public final View laneCardConditionalFormattingStartSolidView;

  @NonNull
  public final TextView laneCardDisplayFieldTextViewBottom;

  @NonNull
  public final TextView laneCardDisplayFieldTextViewMiddle;

  @NonNull
  public final TextView laneCardDisplayFieldTextViewTop;

  @NonNull
  public final ConstraintLayout laneCardInnerWrapper;

  @NonNull
  public final TextView laneCardRecordIdTextView;

  @NonNull
  public final CardView laneCardRootCardView;

  @NonNull
  public final FrameLayout recordContainer;

  private LaneCardBinding(@NonNull FrameLayout rootView,
      @NonNull View laneCardConditionalFormattingStartDividerView,
      @NonNull View laneCardConditionalFormattingStartSolidView,
      @NonNull TextView laneCardDisplayFieldTextViewBottom,
      @NonNull TextView laneCardDisplayFieldTextViewMiddle,
      @NonNull TextView laneCardDisplayFieldTextViewTop,
      @NonNull ConstraintLayout laneCardInnerWrapper, @NonNull TextView laneCardRecordIdTextView,
      @NonNull CardView laneCardRootCardView, @NonNull FrameLayout recordContainer) {
    this.rootView = rootView;
    this.laneCardConditionalFormattingStartDividerView = laneCardConditionalFormattingStartDividerView;
    this.laneCardConditionalFormattingStartSolidView = laneCardConditionalFormattingStartSolidView;
    this.laneCardDisplayFieldTextViewBottom = laneCardDisplayFieldTextViewBottom;
    this.laneCardDisplayFieldTextViewMiddle = laneCardDisplayFieldTextViewMiddle;
    this.laneCardDisplayFieldTextViewTop = laneCardDisplayFieldTextViewTop;
    this.laneCardInnerWrapper = laneCardInnerWrapper;
    this.laneCardRecordIdTextView = laneCardRecordIdTextView;
    this.laneCardRootCardView = laneCardRootCardView;
    this.recordContainer = recordContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaneCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaneCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the FrameLayout root. Attaching happens only through
    // addView below, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.lane_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaneCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Checks run in declaration order, and id is overwritten before each lookup, so a break leaves
    // it at the first missing view. If both the middle text view and the record-ID view are
    // absent, the message names lane_card_display_field_text_view_middle. A child whose ID exists
    // but whose class differs from the local's type, such as a plain View under
    // lane_card_inner_wrapper, fails with ClassCastException at the assignment instead of
    // producing this message.
    missingId: {
      id = R.id.lane_card_conditional_formatting_start_divider_view;
      View laneCardConditionalFormattingStartDividerView = ViewBindings.findChildViewById(rootView, id);
      if (laneCardConditionalFormattingStartDividerView == null) {
        break missingId;
      }

      id = R.id.lane_card_conditional_formatting_start_solid_view;
      View laneCardConditionalFormattingStartSolidView = ViewBindings.findChildViewById(rootView, id);
      if (laneCardConditionalFormattingStartSolidView == null) {
        break missingId;
      }

      id = R.id.lane_card_display_field_text_view_bottom;
      TextView laneCardDisplayFieldTextViewBottom = ViewBindings.findChildViewById(rootView, id);
      if (laneCardDisplayFieldTextViewBottom == null) {
        break missingId;
      }

      id = R.id.lane_card_display_field_text_view_middle;
      TextView laneCardDisplayFieldTextViewMiddle = ViewBindings.findChildViewById(rootView, id);
      if (laneCardDisplayFieldTextViewMiddle == null) {
        break missingId;
      }

      id = R.id.lane_card_display_field_text_view_top;
      TextView laneCardDisplayFieldTextViewTop = ViewBindings.findChildViewById(rootView, id);
      if (laneCardDisplayFieldTextViewTop == null) {
        break missingId;
      }

      id = R.id.lane_card_inner_wrapper;
      ConstraintLayout laneCardInnerWrapper = ViewBindings.findChildViewById(rootView, id);
      if (laneCardInnerWrapper == null) {
        break missingId;
      }

      id = R.id.lane_card_record_id_text_view;
      TextView laneCardRecordIdTextView = ViewBindings.findChildViewById(rootView, id);
      if (laneCardRecordIdTextView == null) {
        break missingId;
      }

      id = R.id.lane_card_root_card_view;
      CardView laneCardRootCardView = ViewBindings.findChildViewById(rootView, id);
      if (laneCardRootCardView == null) {
        break missingId;
      }

      // The root itself is used as recordContainer instead of being looked up, so no missing-ID
      // check applies. The cast fails with ClassCastException if the root is not a FrameLayout,
      // even after all eight lookups succeeded.
      FrameLayout recordContainer = (FrameLayout) rootView;

      return new LaneCardBinding((FrameLayout) rootView,
          laneCardConditionalFormattingStartDividerView,
          laneCardConditionalFormattingStartSolidView, laneCardDisplayFieldTextViewBottom,
          laneCardDisplayFieldTextViewMiddle, laneCardDisplayFieldTextViewTop, laneCardInnerWrapper,
          laneCardRecordIdTextView, laneCardRootCardView, recordContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
