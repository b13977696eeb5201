/*
 * Binds form_field__default_value_button, whose root LinearLayout doubles as defaultValueIcon; no
 * child is looked up. bind fails fast on a null root and then casts it, so the layout's top view
 * must be a LinearLayout.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mivenia.android.lib_forms_ui.R;

import java.util.Objects;

public final class FormFieldDefaultValueButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout defaultValueIcon;

  private FormFieldDefaultValueButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout defaultValueIcon) {
    this.rootView = rootView;
    this.defaultValueIcon = defaultValueIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldDefaultValueButtonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldDefaultValueButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field__default_value_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldDefaultValueButtonBinding bind(@NonNull View rootView) {
    // The cast below accepts null, so this check is what stops a null root from being stored in
    // both fields.
    Objects.requireNonNull(rootView, "rootView");

    // defaultValueIcon is the root itself, not a child view.
    LinearLayout defaultValueIcon = (LinearLayout) rootView;

    return new FormFieldDefaultValueButtonBinding((LinearLayout) rootView, defaultValueIcon);
  }
}
