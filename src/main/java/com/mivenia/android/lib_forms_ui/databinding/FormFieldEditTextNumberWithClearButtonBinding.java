/*
 * Binds the form_field__edit_text_number_with_clear_button layout, whose root is a plain
 * LinearLayout holding one XVEditText. inflate creates the layout and passes its root to bind,
 * which looks up that single child by id and throws if it is absent. As a result, formFieldInput
 * is never null on a returned instance.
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

public final class FormFieldEditTextNumberWithClearButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVEditText formFieldInput;

  private FormFieldEditTextNumberWithClearButtonBinding(@NonNull LinearLayout rootView,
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
  public static FormFieldEditTextNumberWithClearButtonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldEditTextNumberWithClearButtonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the root gets layout params from it; false keeps the return value as
    // the inflated view rather than the parent, which bind requires.
    View root = inflater.inflate(R.layout.form_field__edit_text_number_with_clear_button, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldEditTextNumberWithClearButtonBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a failed lookup can report it by name.
    int id;
    missingId: {
      id = R.id.form_field_input;
      XVEditText formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      return new FormFieldEditTextNumberWithClearButtonBinding((LinearLayout) rootView,
          formFieldInput);
    }
    // Reached only when the lookup fails; the numeric id is turned back into its resource name so
    // the message shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
