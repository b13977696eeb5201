/*
 * Binds the form_field_url layout, whose root is a UrlFieldLayout containing an editable
 * XVEditText input inside a LinearLayout. Both inflate methods build the tree and pass it to bind.
 * bind looks up the input and then its layout, and either returns a binding holding both or throws
 * a NullPointerException naming the first missing id.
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

import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.UrlFieldLayout;

public final class FormFieldUrlBinding implements ViewBinding {
  @NonNull
  private final UrlFieldLayout rootView;

  @NonNull
  public final XVEditText formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldUrlBinding(@NonNull UrlFieldLayout rootView,
      @NonNull XVEditText formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public UrlFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed so that the returned view is the layout root for bind; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.form_field_url, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldUrlBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // If the input is missing, the layout is never looked up and form_field_input is reported.
    missingId: {
      id = R.id.form_field_input;
      XVEditText formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The root must be a UrlFieldLayout, or a ClassCastException is thrown.
      return new FormFieldUrlBinding((UrlFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
