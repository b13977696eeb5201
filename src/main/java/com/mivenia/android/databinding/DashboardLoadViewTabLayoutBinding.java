/*
 * Binds the dashboard_load_view_tab_layout layout: a ConstraintLayout root with six children named
 * skeleton one to six, each held only as a plain View. inflate builds the tree and delegates to
 * bind. bind finds each child by id and builds the binding only if all six are present. A single
 * missing child makes the whole bind throw, naming that child's id. The binding carries no other
 * state; callers use the public fields and getRoot.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

/**
 * The six child fields are typed as View, so no cast is applied to them and any widget class in
 * the layout is accepted.
 */
public final class DashboardLoadViewTabLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View dashboardLoadViewTabLayoutSkeletonFive;

  @NonNull
  public final View dashboardLoadViewTabLayoutSkeletonFour;

  @NonNull
  public final View dashboardLoadViewTabLayoutSkeletonOne;

  @NonNull
  public final View dashboardLoadViewTabLayoutSkeletonSix;

  @NonNull
  public final View dashboardLoadViewTabLayoutSkeletonThree;

  @NonNull
  public final View dashboardLoadViewTabLayoutSkeletonTwo;

  private DashboardLoadViewTabLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dashboardLoadViewTabLayoutSkeletonFive,
      @NonNull View dashboardLoadViewTabLayoutSkeletonFour,
      @NonNull View dashboardLoadViewTabLayoutSkeletonOne,
      @NonNull View dashboardLoadViewTabLayoutSkeletonSix,
      @NonNull View dashboardLoadViewTabLayoutSkeletonThree,
      @NonNull View dashboardLoadViewTabLayoutSkeletonTwo) {
    this.rootView = rootView;
    this.dashboardLoadViewTabLayoutSkeletonFive = dashboardLoadViewTabLayoutSkeletonFive;
    this.dashboardLoadViewTabLayoutSkeletonFour = dashboardLoadViewTabLayoutSkeletonFour;
    this.dashboardLoadViewTabLayoutSkeletonOne = dashboardLoadViewTabLayoutSkeletonOne;
    this.dashboardLoadViewTabLayoutSkeletonSix = dashboardLoadViewTabLayoutSkeletonSix;
    this.dashboardLoadViewTabLayoutSkeletonThree = dashboardLoadViewTabLayoutSkeletonThree;
    this.dashboardLoadViewTabLayoutSkeletonTwo = dashboardLoadViewTabLayoutSkeletonTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLoadViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is unattached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLoadViewTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the returned root is the layout root that bind
    // expects. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_load_view_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLoadViewTabLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // Lookups go in alphabetical order of the field names (five, four, one, six, three, two), not
    // numeric order. So if both skeleton_one and skeleton_five are missing, the exception names
    // skeleton_five.
    missingId: {
      id = R.id.dashboard_load_view_tab_layout_skeleton_five;
      View dashboardLoadViewTabLayoutSkeletonFive = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayoutSkeletonFive == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view_tab_layout_skeleton_four;
      View dashboardLoadViewTabLayoutSkeletonFour = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayoutSkeletonFour == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view_tab_layout_skeleton_one;
      View dashboardLoadViewTabLayoutSkeletonOne = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayoutSkeletonOne == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view_tab_layout_skeleton_six;
      View dashboardLoadViewTabLayoutSkeletonSix = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayoutSkeletonSix == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view_tab_layout_skeleton_three;
      View dashboardLoadViewTabLayoutSkeletonThree = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayoutSkeletonThree == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view_tab_layout_skeleton_two;
      View dashboardLoadViewTabLayoutSkeletonTwo = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewTabLayoutSkeletonTwo == null) {
        break missingId;
      }

      // The arguments follow the constructor's alphabetical parameter order. Because all six share
      // the type View, swapping two would compile and silently assign views to the wrong fields.
      return new DashboardLoadViewTabLayoutBinding((ConstraintLayout) rootView,
          dashboardLoadViewTabLayoutSkeletonFive, dashboardLoadViewTabLayoutSkeletonFour,
          dashboardLoadViewTabLayoutSkeletonOne, dashboardLoadViewTabLayoutSkeletonSix,
          dashboardLoadViewTabLayoutSkeletonThree, dashboardLoadViewTabLayoutSkeletonTwo);
    }
    // Only the first missing id is reported, even when several children are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
