/*
 * Binds the activity_new_grid_view layout, a ConstraintLayout root with one required FrameLayout.
 * The inflate overloads and direct calls all go through bind. bind throws a NullPointerException
 * naming grid_fragment_container if that child is absent.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class ActivityNewGridViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout gridFragmentContainer;

  private ActivityNewGridViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout gridFragmentContainer) {
    this.rootView = rootView;
    this.gridFragmentContainer = gridFragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewGridViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewGridViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and attaching is done
    // by addView, which fails if attachToParent is true but parent is null.
    View root = inflater.inflate(R.layout.activity_new_grid_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewGridViewBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so that a missing view can be reported by name.
    int id;
    // With a single lookup, the id reported on failure can only be grid_fragment_container.
    missingId: {
      id = R.id.grid_fragment_container;
      FrameLayout gridFragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (gridFragmentContainer == null) {
        break missingId;
      }

      // The root passed to bind must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new ActivityNewGridViewBinding((ConstraintLayout) rootView, gridFragmentContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
