/*
 * Binds the views of the form_field_autoincrement layout to typed fields, so callers reach them
 * without lookups of their own. Both inflate overloads lead into bind. bind checks that each
 * required child id is present, first form_field_input and then form_field_input_layout, and then
 * casts the root to AutoIncrementFieldLayout. If either id is absent, bind throws a
 * NullPointerException naming the first one it could not find. A root of any other class makes the
 * cast fail.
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
import com.mivenia.android.lib_forms_ui.fields.AutoIncrementFieldLayout;

public final class FormFieldAutoincrementBinding implements ViewBinding {
  @NonNull
  private final AutoIncrementFieldLayout rootView;

  @NonNull
  public final XVTextView formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldAutoincrementBinding(@NonNull AutoIncrementFieldLayout rootView,
      @NonNull XVTextView formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public AutoIncrementFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldAutoincrementBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the root gets no layout params from a
    // container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldAutoincrementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from parent
    // without adding the view. Adding happens below only when asked, so parent must be non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.form_field_autoincrement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldAutoincrementBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    // Each failed lookup breaks out of this block to the shared error path, so reaching the return
    // means every required child was found.
    missingId: {
      id = R.id.form_field_input;
      XVTextView formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      return new FormFieldAutoincrementBinding((AutoIncrementFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
