/*
 * Wraps a sort dialog layout with a LinearLayout root and keeps direct references to its three
 * radio buttons, a spinner and a text view. Callers get an instance from inflate, which creates
 * the view tree and then calls bind, or from bind on a tree they already have. bind throws instead
 * of returning a binding with absent views, so every public field is non-null once construction
 * succeeds.
 */
package com.mivenia.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;

public final class GridViewSortDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final AppCompatSpinner sortBySpinner;

  @NonNull
  public final XVTextView sortByTextView;

  private GridViewSortDialogBinding(@NonNull LinearLayout rootView, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull AppCompatSpinner sortBySpinner, @NonNull XVTextView sortByTextView) {
    this.rootView = rootView;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.sortBySpinner = sortBySpinner;
    this.sortByTextView = sortByTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridViewSortDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GridViewSortDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent so the root gets layout params suited to it, but does not attach it here.
    // Attaching happens below only on request, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.grid_view_sort_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GridViewSortDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // id always holds the ID looked up most recently, so after a break it names the view that was
    // not found. For example, if radio1 and sortBySpinner are both missing, the break happens at
    // radio1, the message names radio1, and sortBySpinner is never checked.
    missingId: {
      id = R.id.radio0;
      RadioButton radio0 = ViewBindings.findChildViewById(rootView, id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = ViewBindings.findChildViewById(rootView, id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = ViewBindings.findChildViewById(rootView, id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.sortBySpinner;
      AppCompatSpinner sortBySpinner = ViewBindings.findChildViewById(rootView, id);
      if (sortBySpinner == null) {
        break missingId;
      }

      id = R.id.sortByTextView;
      XVTextView sortByTextView = ViewBindings.findChildViewById(rootView, id);
      if (sortByTextView == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed, and the cast throws ClassCastException if the
      // root view is not a LinearLayout.
      return new GridViewSortDialogBinding((LinearLayout) rootView, radio0, radio1, radio2,
          sortBySpinner, sortByTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
