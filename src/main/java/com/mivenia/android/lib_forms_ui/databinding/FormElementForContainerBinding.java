/*
 * Binds the form_element_for_container layout, whose root LinearLayout doubles as the one exposed
 * wrapper view. inflate creates the tree and bind wraps that root without searching its children.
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

public final class FormElementForContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout formElementWrapper;

  private FormElementForContainerBinding(@NonNull LinearLayout rootView,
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
  public static FormElementForContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormElementForContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_element_for_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormElementForContainerBinding bind(@NonNull View rootView) {
    // The check runs despite the NonNull annotation, because the annotation alone does not stop a
    // null from arriving at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The wrapper field and the private root field refer to one object. If the root is not a
    // LinearLayout, ClassCastException is raised on this line.
    LinearLayout formElementWrapper = (LinearLayout) rootView;

    return new FormElementForContainerBinding((LinearLayout) rootView, formElementWrapper);
  }
}
