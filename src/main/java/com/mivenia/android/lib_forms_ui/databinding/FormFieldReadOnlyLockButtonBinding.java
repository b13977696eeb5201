/*
 * Binds the read-only lock button layout, where the root LinearLayout is itself the button.
 * getRoot and readOnlyLockButton therefore return the same object. inflate loads
 * form_field_read_only_lock_button unattached, optionally adds it to the parent, and calls bind.
 * bind performs no child lookups, only a null check and a cast.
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

public final class FormFieldReadOnlyLockButtonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root view itself, not a child, so changes made through this field affect the
   * root.
   */
  @NonNull
  public final LinearLayout readOnlyLockButton;

  private FormFieldReadOnlyLockButtonBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout readOnlyLockButton) {
    this.rootView = rootView;
    this.readOnlyLockButton = readOnlyLockButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldReadOnlyLockButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldReadOnlyLockButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_read_only_lock_button, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldReadOnlyLockButtonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The button is the root, so no ID search is needed; the cast fails for a non-LinearLayout
    // root.
    LinearLayout readOnlyLockButton = (LinearLayout) rootView;

    // Passes the same view twice, once as root and once as the button.
    return new FormFieldReadOnlyLockButtonBinding((LinearLayout) rootView, readOnlyLockButton);
  }
}
