/*
 * Binds the form_field_email layout, whose root is an EmailFieldLayout, giving typed access to its
 * XVEditText input and the LinearLayout that wraps it. Callers go through inflate or bind. bind
 * checks both ids in order and builds the object only when each is found, so both fields are
 * non-null on any returned instance.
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
import com.mivenia.android.lib_forms_ui.fields.EmailFieldLayout;

public final class FormFieldEmailBinding implements ViewBinding {
  @NonNull
  private final EmailFieldLayout rootView;

  @NonNull
  public final XVEditText formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldEmailBinding(@NonNull EmailFieldLayout rootView,
      @NonNull XVEditText formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public EmailFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldEmailBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    // Worked case: if form_field_input is present but form_field_input_layout is not, the second
    // check breaks out with id set to R.id.form_field_input_layout, and that name is what the
    // exception reports.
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

      // Casting to EmailFieldLayout lets getRoot return that type without callers casting, and
      // throws ClassCastException if the root has any other type.
      return new FormFieldEmailBinding((EmailFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
