/*
 * Binds form_field__clear_button, whose root LinearLayout is the clear button itself, so the
 * binding just wraps the root and looks nothing up. bind rejects a null root with a
 * NullPointerException and a root of another class with a ClassCastException.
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

public final class FormFieldClearButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout clearButton;

  private FormFieldClearButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout clearButton) {
    this.rootView = rootView;
    this.clearButton = clearButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldClearButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldClearButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field__clear_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldClearButtonBinding bind(@NonNull View rootView) {
    // With no child lookups, nothing else dereferences rootView, and the cast below accepts null.
    // This check keeps a null root from being stored.
    Objects.requireNonNull(rootView, "rootView");

    // clearButton and the root are the same object.
    LinearLayout clearButton = (LinearLayout) rootView;

    return new FormFieldClearButtonBinding((LinearLayout) rootView, clearButton);
  }
}
