/*
 * Binds the percentage field layout, which exposes no child views, so the binding only holds the
 * typed root. inflate loads form_field_percentage unattached, adds it to the parent if asked, and
 * calls bind. bind does no ID lookups: it rejects a null root and casts to PercentFieldLayout.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.PercentFieldLayout;

public final class FormFieldPercentageBinding implements ViewBinding {
  @NonNull
  private final PercentFieldLayout rootView;

  private FormFieldPercentageBinding(@NonNull PercentFieldLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public PercentFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldPercentageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldPercentageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_percentage, parent, false);
    // With attachToParent true, a null parent causes addView to throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldPercentageBinding bind(@NonNull View rootView) {
    // No children are looked up, so this null check is the only validation before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException unless the root is a PercentFieldLayout.
    return new FormFieldPercentageBinding((PercentFieldLayout) rootView);
  }
}
