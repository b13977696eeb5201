/*
 * Binds the form_field__edit_text_with_clear_button layout: a LinearLayout root with one
 * XVEditText child that carries the same form_field_input id used by the other field bindings
 * here. inflate builds the view tree and hands it to bind, which resolves the child and fails with
 * NullPointerException if it is missing.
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

public final class FormFieldEditTextWithClearButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVEditText formFieldInput;

  private FormFieldEditTextWithClearButtonBinding(@NonNull LinearLayout rootView,
      @NonNull XVEditText formFieldInput) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldEditTextWithClearButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params; the
    // caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldEditTextWithClearButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field__edit_text_with_clear_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldEditTextWithClearButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.form_field_input;
      XVEditText formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout; a root of another type throws
      // ClassCastException here rather than a missing-view error.
      return new FormFieldEditTextWithClearButtonBinding((LinearLayout) rootView, formFieldInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
