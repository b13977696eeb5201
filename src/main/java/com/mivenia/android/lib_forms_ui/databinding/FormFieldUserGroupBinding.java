/*
 * Binds the form_field_user_group layout, whose root is a UserGroupFieldLayout with one required
 * LinearLayout child, the input layout. Both inflate methods build the view tree and delegate to
 * bind. bind resolves the child, casts the root and creates the binding, or throws a
 * NullPointerException naming the missing id.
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
import com.mivenia.android.lib_forms_ui.fields.relationship.UserGroupFieldLayout;

public final class FormFieldUserGroupBinding implements ViewBinding {
  @NonNull
  private final UserGroupFieldLayout rootView;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldUserGroupBinding(@NonNull UserGroupFieldLayout rootView,
      @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public UserGroupFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldUserGroupBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldUserGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, which keeps its result equal to the layout root that bind
    // needs.
    View root = inflater.inflate(R.layout.form_field_user_group, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldUserGroupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // With a single lookup, a failure here always reports form_field_input_layout.
    missingId: {
      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The root must be a UserGroupFieldLayout, or a ClassCastException is thrown.
      return new FormFieldUserGroupBinding((UserGroupFieldLayout) rootView, formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
