/*
 * Binds the form_field_dropdown layout, whose root is a DropDownFieldLayout, exposing its spinner
 * and the linear layout around it as typed fields. inflate builds the layout and passes its root
 * to bind, which finds both children by id in order. bind then either returns a fully populated
 * instance or throws, naming the first id it could not find.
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

import com.mivenia.android.lib_base_ui.widgets.XVSpinner;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.DropDownFieldLayout;

public final class FormFieldDropdownBinding implements ViewBinding {
  @NonNull
  private final DropDownFieldLayout rootView;

  @NonNull
  public final XVSpinner formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldDropdownBinding(@NonNull DropDownFieldLayout rootView,
      @NonNull XVSpinner formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public DropDownFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching keeps the parent's layout params yet returns the
    // new view, which bind needs as its root. Attaching then happens only on request, and that
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.form_field_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldDropdownBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.form_field_input;
      XVSpinner formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the cast fails with ClassCastException if the
      // view passed to bind is not a DropDownFieldLayout.
      return new FormFieldDropdownBinding((DropDownFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
