/*
 * Binds the dashboard_load_view layout, whose root is a ConstraintLayout holding a TextView and an
 * XVProgressBar. inflate builds the tree and delegates to bind, which finds both children by id.
 * The binding is returned only if both children are found; otherwise bind throws a
 * NullPointerException that names the missing id.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVProgressBar;

public final class DashboardLoadViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dashboardLoadViewLoadingTextView;

  @NonNull
  public final XVProgressBar dashboardLoadViewProgressBar;

  private DashboardLoadViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dashboardLoadViewLoadingTextView,
      @NonNull XVProgressBar dashboardLoadViewProgressBar) {
    this.rootView = rootView;
    this.dashboardLoadViewLoadingTextView = dashboardLoadViewLoadingTextView;
    this.dashboardLoadViewProgressBar = dashboardLoadViewProgressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLoadViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLoadViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the layout's
    // own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_load_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLoadViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child view that is missing.
    int id;
    // The text view is checked first. If both children are absent, the error names
    // dashboard_load_view_loading_text_view.
    missingId: {
      id = R.id.dashboard_load_view_loading_text_view;
      TextView dashboardLoadViewLoadingTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewLoadingTextView == null) {
        break missingId;
      }

      id = R.id.dashboard_load_view_progress_bar;
      XVProgressBar dashboardLoadViewProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (dashboardLoadViewProgressBar == null) {
        break missingId;
      }

      // The root must really be a ConstraintLayout; a different root type in the layout throws
      // ClassCastException here.
      return new DashboardLoadViewBinding((ConstraintLayout) rootView,
          dashboardLoadViewLoadingTextView, dashboardLoadViewProgressBar);
    }
    // Resolves the failing int id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
