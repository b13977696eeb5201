/*
 * Binds the number field layout, whose only exposed child is the input row. inflate loads
 * form_field_number without attaching, adds it to the parent when requested, and delegates to
 * bind. bind checks for that single child and casts the root to NumberFieldLayout before building
 * the binding.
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

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

public final class FormFieldNumberBinding implements ViewBinding {
  @NonNull
  private final NumberFieldLayout rootView;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldNumberBinding(@NonNull NumberFieldLayout rootView,
      @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public NumberFieldLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the view is inflated with no layout parameters from a parent and left
   * unattached.
   */
  @NonNull
  public static FormFieldNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_number, parent, false);
    // A true attachToParent with a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldNumberBinding bind(@NonNull View rootView) {
    int id;
    // Because only one ID is checked, a break here always means form_field_input_layout is absent
    // from the root's subtree.
    missingId: {
      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The cast fails with ClassCastException for a root of any other type.
      return new FormFieldNumberBinding((NumberFieldLayout) rootView, formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
