/*
 * Inflates or wraps the fragment_form layout and exposes its coordinator layout, scroll view, form
 * content container, loading progress bar and search container. Each inflate overload builds the
 * view tree and passes it to bind, which finds all five children in a fixed order before creating
 * the object. Once built, getRoot and the public fields always return the same views.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.ObservableScrollView;
import com.mivenia.android.lib_forms_ui.R;

public final class FragmentFormBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout formDisplay;

  @NonNull
  public final ProgressBar formLoading;

  @NonNull
  public final ObservableScrollView formScroll;

  @NonNull
  public final LinearLayout searchContainer;

  private FragmentFormBinding(@NonNull LinearLayout rootView,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull LinearLayout formDisplay,
      @NonNull ProgressBar formLoading, @NonNull ObservableScrollView formScroll,
      @NonNull LinearLayout searchContainer) {
    this.rootView = rootView;
    this.coordinatorLayout = coordinatorLayout;
    this.formDisplay = formDisplay;
    this.formLoading = formLoading;
    this.formScroll = formScroll;
    this.searchContainer = searchContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here. If attachToParent is true, addView attaches the
    // view and then requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFormBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run coordinatorLayout, form_display, form_loading, form_scroll, then
    // searchContainer. A null result breaks out with id still holding that resource, so if
    // form_loading and searchContainer are both absent, the exception names form_loading.
    missingId: {
      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.form_display;
      LinearLayout formDisplay = ViewBindings.findChildViewById(rootView, id);
      if (formDisplay == null) {
        break missingId;
      }

      id = R.id.form_loading;
      ProgressBar formLoading = ViewBindings.findChildViewById(rootView, id);
      if (formLoading == null) {
        break missingId;
      }

      id = R.id.form_scroll;
      ObservableScrollView formScroll = ViewBindings.findChildViewById(rootView, id);
      if (formScroll == null) {
        break missingId;
      }

      id = R.id.searchContainer;
      LinearLayout searchContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchContainer == null) {
        break missingId;
      }

      // Requires the given view to be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentFormBinding((LinearLayout) rootView, coordinatorLayout, formDisplay,
          formLoading, formScroll, searchContainer);
    }
    // This line runs only after a break. It builds the exception text from the resource name of
    // the last id tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
