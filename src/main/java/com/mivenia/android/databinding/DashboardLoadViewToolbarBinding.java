/*
 * Binds the dashboard_load_view_toolbar layout, for which only the ConstraintLayout root is
 * exposed. bind does no child lookups; it checks for null and wraps the root, and inflate builds
 * the tree before delegating to it.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.R;

public final class DashboardLoadViewToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private DashboardLoadViewToolbarBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLoadViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLoadViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then attached with addView if requested, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_load_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLoadViewToolbarBinding bind(@NonNull View rootView) {
    // With no child lookups, this is the only check. Without it a null root would pass the cast
    // and be stored, so getRoot would return null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
    return new DashboardLoadViewToolbarBinding((ConstraintLayout) rootView);
  }
}
