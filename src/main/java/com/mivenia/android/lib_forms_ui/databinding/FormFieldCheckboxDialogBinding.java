/*
 * Binds the form_field_checkbox_dialog layout: a CheckBoxDialogFieldLayout root holding an
 * XVEditText launcher, an XVTextView for selected records and a LinearLayout input row. Both
 * inflate overloads pass the inflated root to bind. bind looks up the three ids in declaration
 * order and stops at the first that is absent, throwing a NullPointerException that names it. The
 * root is cast and the binding built only when all three are found, so a returned binding always
 * has every field set.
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
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.CheckBoxDialogFieldLayout;

public final class FormFieldCheckboxDialogBinding implements ViewBinding {
  @NonNull
  private final CheckBoxDialogFieldLayout rootView;

  @NonNull
  public final XVEditText formFieldCheckboxDialogLauncherEditText;

  @NonNull
  public final XVTextView formFieldCheckboxSelectedRecordsTextView;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldCheckboxDialogBinding(@NonNull CheckBoxDialogFieldLayout rootView,
      @NonNull XVEditText formFieldCheckboxDialogLauncherEditText,
      @NonNull XVTextView formFieldCheckboxSelectedRecordsTextView,
      @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldCheckboxDialogLauncherEditText = formFieldCheckboxDialogLauncherEditText;
    this.formFieldCheckboxSelectedRecordsTextView = formFieldCheckboxSelectedRecordsTextView;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public CheckBoxDialogFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldCheckboxDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fixed here; parent only lends its layout params, and attaching is
    // decided by the flag below.
    View root = inflater.inflate(R.layout.form_field_checkbox_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldCheckboxDialogBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    missingId: {
      id = R.id.form_field_checkbox_dialog_launcher_edit_text;
      // findChildViewById returns null only when nothing under rootView has this id. A view of
      // another class under the id would instead fail on the implicit cast at this assignment.
      XVEditText formFieldCheckboxDialogLauncherEditText = ViewBindings.findChildViewById(rootView, id);
      if (formFieldCheckboxDialogLauncherEditText == null) {
        break missingId;
      }

      id = R.id.form_field_checkbox_selected_records_text_view;
      XVTextView formFieldCheckboxSelectedRecordsTextView = ViewBindings.findChildViewById(rootView, id);
      if (formFieldCheckboxSelectedRecordsTextView == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The root cast comes after all lookups, so a wrong root class surfaces as
      // ClassCastException only once every child id has been found.
      return new FormFieldCheckboxDialogBinding((CheckBoxDialogFieldLayout) rootView,
          formFieldCheckboxDialogLauncherEditText, formFieldCheckboxSelectedRecordsTextView,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
