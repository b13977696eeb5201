/*
 * Binds form_field_currency: a CurrencyFieldLayout root whose only bound child is the LinearLayout
 * input row. inflate inflates the layout, adds it to parent if asked, and hands it to bind. bind
 * searches for form_field_input_layout. It either builds the binding or throws a
 * NullPointerException carrying that id's resource name.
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
import com.mivenia.android.lib_forms_ui.fields.CurrencyFieldLayout;

public final class FormFieldCurrencyBinding implements ViewBinding {
  @NonNull
  private final CurrencyFieldLayout rootView;

  /**
   * Only this child is exposed; any other views in the layout are reachable only through getRoot.
   */
  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldCurrencyBinding(@NonNull CurrencyFieldLayout rootView,
      @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public CurrencyFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldCurrencyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldCurrencyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_currency, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldCurrencyBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    // With a single lookup, id always holds form_field_input_layout when the error path runs.
    missingId: {
      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // A root that is not a CurrencyFieldLayout throws ClassCastException here.
      return new FormFieldCurrencyBinding((CurrencyFieldLayout) rootView, formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
