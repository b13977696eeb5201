/*
 * Plain view binding, without data binding, for a custom tab layout. It inflates the layout and
 * resolves two required children by id, exposing them as fields alongside the LinearLayout root.
 * bind checks each id in turn and throws with the resource name of the first one it cannot find.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class DashboardTabLayoutCustomTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVTextView dashboardTabLayoutCustomTabTextView;

  @NonNull
  public final Space initialSpace;

  private DashboardTabLayoutCustomTabBinding(@NonNull LinearLayout rootView,
      @NonNull XVTextView dashboardTabLayoutCustomTabTextView, @NonNull Space initialSpace) {
    this.rootView = rootView;
    this.dashboardTabLayoutCustomTabTextView = dashboardTabLayoutCustomTabTextView;
    this.initialSpace = initialSpace;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTabLayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTabLayoutCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached, so the parent still supplies layout params. Attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.dashboard_tab_layout_custom_tab, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTabLayoutCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets each failed lookup jump straight to the error path while id still
    // holds the id that failed.
    missingId: {
      id = R.id.dashboard_tab_layout_custom_tab_text_view;
      XVTextView dashboardTabLayoutCustomTabTextView = ViewBindings.findChildViewById(rootView, id);
      if (dashboardTabLayoutCustomTabTextView == null) {
        break missingId;
      }

      id = R.id.initial_space;
      Space initialSpace = ViewBindings.findChildViewById(rootView, id);
      if (initialSpace == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout.
      return new DashboardTabLayoutCustomTabBinding((LinearLayout) rootView,
          dashboardTabLayoutCustomTabTextView, initialSpace);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
