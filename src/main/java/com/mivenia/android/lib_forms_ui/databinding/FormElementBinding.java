/*
 * Binds the form_element layout, whose root LinearLayout is itself the only bound view. inflate
 * builds the tree and bind wraps it directly, without any descendant lookups.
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

public final class FormElementBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formElementWrapper;

  private FormElementBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout formElementWrapper) {
    this.rootView = rootView;
    this.formElementWrapper = formElementWrapper;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      // The NonNull annotation is not enforced at runtime, so this explicit check turns a null
      // argument into a NullPointerException that names the parameter.
      throw new NullPointerException("rootView");
    }

    // No child is bound. The wrapper is the root itself, so formElementWrapper and getRoot return
    // the same LinearLayout.
    LinearLayout formElementWrapper = (LinearLayout) rootView;

    return new FormElementBinding((LinearLayout) rootView, formElementWrapper);
  }
}
