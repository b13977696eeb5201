/*
 * Binds form_field_date: a DateFieldLayout root holding an XVDateEditText input and a LinearLayout
 * input row. bind looks up form_field_input and then form_field_input_layout. If both are absent,
 * the error names form_field_input, since the search stops at the first miss. inflate always goes
 * through bind, so a binding is produced only with both children present.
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

import com.mivenia.android.lib_base_ui.widgets.XVDateEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.DateFieldLayout;

public final class FormFieldDateBinding implements ViewBinding {
  @NonNull
  private final DateFieldLayout rootView;

  @NonNull
  public final XVDateEditText formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldDateBinding(@NonNull DateFieldLayout rootView,
      @NonNull XVDateEditText formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public DateFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for its layout params; attaching is left to the attachToParent check
    // below.
    View root = inflater.inflate(R.layout.form_field_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldDateBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    missingId: {
      id = R.id.form_field_input;
      // A view found under this id but of another class fails the implicit cast at this assignment
      // rather than producing null.
      XVDateEditText formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The root cast is last, so a missing child is reported before a wrong root class is.
      return new FormFieldDateBinding((DateFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
