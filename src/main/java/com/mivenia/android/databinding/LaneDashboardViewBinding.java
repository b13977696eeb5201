/*
 * Wraps a dashboard layout whose ConstraintLayout root holds one RecyclerView, and exposes that
 * list directly to callers. inflate builds the tree from lane_dashboard_view and calls bind. bind
 * either returns a binding with the RecyclerView found or throws an exception that names its ID.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class LaneDashboardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView laneDashboardViewRecyclerView;

  private LaneDashboardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView laneDashboardViewRecyclerView) {
    this.rootView = rootView;
    this.laneDashboardViewRecyclerView = laneDashboardViewRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LaneDashboardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LaneDashboardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params without attaching. addView below attaches the
    // view only when requested, and it throws if parent is null at that point.
    View root = inflater.inflate(R.layout.lane_dashboard_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LaneDashboardViewBinding bind(@NonNull View rootView) {
    // Looks up the required child; if missing, it is reported by its resource name.
    int id;
    // With a single lookup, id can only hold lane_dashboard_view_recycler_view when the break
    // occurs.
    missingId: {
      id = R.id.lane_dashboard_view_recycler_view;
      RecyclerView laneDashboardViewRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (laneDashboardViewRecyclerView == null) {
        break missingId;
      }

      // Reached only after the list was found, and the root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new LaneDashboardViewBinding((ConstraintLayout) rootView,
          laneDashboardViewRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
