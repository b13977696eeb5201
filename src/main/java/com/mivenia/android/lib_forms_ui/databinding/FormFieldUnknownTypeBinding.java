/*
 * Binds the form_field_unknown_type layout, whose root is an UnknownFieldLayout holding an
 * XVTextView input, its LinearLayout, and a second XVTextView with the id
 * form_field_not_supported. The inflate methods build the tree and delegate to bind. bind resolves
 * the three children in order and builds the binding only when all are found. Otherwise it throws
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

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.UnknownFieldLayout;

public final class FormFieldUnknownTypeBinding implements ViewBinding {
  @NonNull
  private final UnknownFieldLayout rootView;

  @NonNull
  public final XVTextView formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  @NonNull
  public final XVTextView formFieldNotSupported;

  private FormFieldUnknownTypeBinding(@NonNull UnknownFieldLayout rootView,
      @NonNull XVTextView formFieldInput, @NonNull LinearLayout formFieldInputLayout,
      @NonNull XVTextView formFieldNotSupported) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
    this.formFieldNotSupported = formFieldNotSupported;
  }

  @Override
  @NonNull
  public UnknownFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldUnknownTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldUnknownTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand because an attaching inflate would return the parent instead of
    // the layout root.
    View root = inflater.inflate(R.layout.form_field_unknown_type, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldUnknownTypeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The order of the three lookups decides which id is reported; for example, if the layout and
    // the not-supported text are both absent, form_field_input_layout is named.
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

      id = R.id.form_field_not_supported;
      XVTextView formFieldNotSupported = ViewBindings.findChildViewById(rootView, id);
      if (formFieldNotSupported == null) {
        break missingId;
      }

      // The root must be an UnknownFieldLayout; any other class throws a ClassCastException.
      return new FormFieldUnknownTypeBinding((UnknownFieldLayout) rootView, formFieldInput,
          formFieldInputLayout, formFieldNotSupported);
    }
    // The resource name of the failed id goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
