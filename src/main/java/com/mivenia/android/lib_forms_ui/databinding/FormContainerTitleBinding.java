/*
 * Binds a small title view tree whose root is a LinearLayout holding two XVTextView descendants, a
 * hint and a field title. inflate creates the tree and bind looks up both ids in order. bind
 * throws a NullPointerException naming the first id it could not find, and otherwise returns a
 * binding whose fields never change.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

public final class FormContainerTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVTextView customHint;

  @NonNull
  public final XVTextView formFieldTitle;

  private FormContainerTitleBinding(@NonNull LinearLayout rootView,
      @NonNull XVTextView customHint, @NonNull XVTextView formFieldTitle) {
    this.rootView = rootView;
    this.customHint = customHint;
    this.formFieldTitle = formFieldTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormContainerTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormContainerTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only provides layout params here; attaching waits for the explicit
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.form_container_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormContainerTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The hint is looked up first, so if both text views are missing, the error names
      // customHint.
      id = R.id.customHint;
      XVTextView customHint = ViewBindings.findChildViewById(rootView, id);
      if (customHint == null) {
        break missingId;
      }

      id = R.id.form_field_title;
      XVTextView formFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (formFieldTitle == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a LinearLayout; a different root type throws
      // ClassCastException.
      return new FormContainerTitleBinding((LinearLayout) rootView, customHint, formFieldTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
