/*
 * Gives typed access to the lane view layout, whose FrameLayout root holds a single
 * LockableViewPager. inflate inflates without attaching, adds the root to the parent when asked,
 * and calls bind. bind throws a NullPointerException naming the pager id if the pager is missing.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.LockableViewPager;

public final class FragmentLaneViewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LockableViewPager laneViewPager;

  private FragmentLaneViewBinding(@NonNull FrameLayout rootView,
      @NonNull LockableViewPager laneViewPager) {
    this.rootView = rootView;
    this.laneViewPager = laneViewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLaneViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLaneViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below, so the binding's root is always the
    // layout's FrameLayout and never the parent.
    View root = inflater.inflate(R.layout.fragment_lane_view, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLaneViewBinding bind(@NonNull View rootView) {
    int id;
    // The pager is the only required child, so the break can only report its id.
    missingId: {
      id = R.id.laneViewPager;
      LockableViewPager laneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (laneViewPager == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here.
      return new FragmentLaneViewBinding((FrameLayout) rootView, laneViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
