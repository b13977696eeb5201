/*
 * Binds form_field_checkbox_inline: a CheckBoxInlineFieldLayout root with a FlowLayout input and a
 * LinearLayout input row. inflate always routes through bind. bind looks up form_field_input and
 * then form_field_input_layout, and throws a NullPointerException naming the first id it cannot
 * find. getRoot returns the same root instance that was inflated or passed to bind.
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

import com.mivenia.android.lib_base_ui.widgets.FlowLayout;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.CheckBoxInlineFieldLayout;

public final class FormFieldCheckboxInlineBinding implements ViewBinding {
  @NonNull
  private final CheckBoxInlineFieldLayout rootView;

  @NonNull
  public final FlowLayout formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldCheckboxInlineBinding(@NonNull CheckBoxInlineFieldLayout rootView,
      @NonNull FlowLayout formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public CheckBoxInlineFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldCheckboxInlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is inflated without layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldCheckboxInlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_checkbox_inline, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true; a null parent would throw here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldCheckboxInlineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    missingId: {
      id = R.id.form_field_input;
      FlowLayout formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a CheckBoxInlineFieldLayout; any other class
      // throws ClassCastException.
      return new FormFieldCheckboxInlineBinding((CheckBoxInlineFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
