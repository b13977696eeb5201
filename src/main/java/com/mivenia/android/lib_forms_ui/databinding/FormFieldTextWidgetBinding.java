/*
 * Binds the form_field_text_widget layout, whose root is a TextWidgetFieldLayout holding an
 * XVTextView input and its enclosing LinearLayout. The inflate methods build the tree and delegate
 * to bind. bind looks up the input first and the layout second, and throws a NullPointerException
 * naming the first id that is missing. On success, bind returns a binding whose fields are all
 * non-null.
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
import com.mivenia.android.lib_forms_ui.fields.TextWidgetFieldLayout;

public final class FormFieldTextWidgetBinding implements ViewBinding {
  @NonNull
  private final TextWidgetFieldLayout rootView;

  @NonNull
  public final XVTextView formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldTextWidgetBinding(@NonNull TextWidgetFieldLayout rootView,
      @NonNull XVTextView formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public TextWidgetFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTextWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTextWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value equal to the layout root, which is what bind
    // expects; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.form_field_text_widget, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTextWidgetBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // Lookups run in field order, so if the input and its layout are both missing,
    // form_field_input is the id reported.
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

      // The root must be a TextWidgetFieldLayout; any other class throws a ClassCastException.
      return new FormFieldTextWidgetBinding((TextWidgetFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
