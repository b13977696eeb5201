/*
 * Wraps an empty-state layout: a ScrollView root holding a LinearLayout and two text views.
 * inflate builds the tree and hands it to bind, which checks the children in a fixed order and
 * throws if one is absent, so every field of a returned instance is non-null. The root is used
 * twice, as getRoot's result and as emptyStateScrollView.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;

public final class IncludeEmptyStateBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView askAdminTextView;

  @NonNull
  public final LinearLayout emptyStateLinearLayout;

  @NonNull
  public final ScrollView emptyStateScrollView;

  @NonNull
  public final TextView noAccessTextView;

  private IncludeEmptyStateBinding(@NonNull ScrollView rootView,
      @NonNull TextView askAdminTextView, @NonNull LinearLayout emptyStateLinearLayout,
      @NonNull ScrollView emptyStateScrollView, @NonNull TextView noAccessTextView) {
    this.rootView = rootView;
    this.askAdminTextView = askAdminTextView;
    this.emptyStateLinearLayout = emptyStateLinearLayout;
    this.emptyStateScrollView = emptyStateScrollView;
    this.noAccessTextView = noAccessTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmptyStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. addView below attaches the view when asked, and
    // a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.include_empty_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmptyStateBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ask_admin_text_view;
      TextView askAdminTextView = ViewBindings.findChildViewById(rootView, id);
      if (askAdminTextView == null) {
        break missingId;
      }

      id = R.id.empty_state_linear_layout;
      LinearLayout emptyStateLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLinearLayout == null) {
        break missingId;
      }

      // The scroll view field is the root itself, not a child lookup, so it needs no null check.
      // This cast runs before the no_access_text_view lookup, so a root of another type fails with
      // ClassCastException even when that child is also missing.
      ScrollView emptyStateScrollView = (ScrollView) rootView;

      id = R.id.no_access_text_view;
      TextView noAccessTextView = ViewBindings.findChildViewById(rootView, id);
      if (noAccessTextView == null) {
        break missingId;
      }

      return new IncludeEmptyStateBinding((ScrollView) rootView, askAdminTextView,
          emptyStateLinearLayout, emptyStateScrollView, noAccessTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
