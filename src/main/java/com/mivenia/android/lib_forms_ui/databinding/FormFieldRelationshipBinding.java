/*
 * Binds the relationship field layout, exposing its input row and the separator between items.
 * inflate loads form_field_relationship unattached, adds it to the parent when requested, and
 * passes it to bind. bind finds the input row and then the separator, and throws naming the first
 * one absent. It casts the root to RelationshipFieldLayout.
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
import com.mivenia.android.lib_forms_ui.fields.relationship.RelationshipFieldLayout;

public final class FormFieldRelationshipBinding implements ViewBinding {
  @NonNull
  private final RelationshipFieldLayout rootView;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  /**
   * Typed only as View, so callers can change things like visibility but get no subclass methods.
   */
  @NonNull
  public final View itemsSeparator;

  /**
   * Called only by bind after both lookups succeed, so neither field is null.
   */
  private FormFieldRelationshipBinding(@NonNull RelationshipFieldLayout rootView,
      @NonNull LinearLayout formFieldInputLayout, @NonNull View itemsSeparator) {
    this.rootView = rootView;
    this.formFieldInputLayout = formFieldInputLayout;
    this.itemsSeparator = itemsSeparator;
  }

  @Override
  @NonNull
  public RelationshipFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldRelationshipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldRelationshipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. When attachToParent is true the view is added below, and a null
    // parent then throws from addView.
    View root = inflater.inflate(R.layout.form_field_relationship, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldRelationshipBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search. If both views are missing, the reported one is
    // form_field_input_layout, because it is searched first.
    missingId: {
      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      id = R.id.items_separator;
      View itemsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (itemsSeparator == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the root is a RelationshipFieldLayout.
      return new FormFieldRelationshipBinding((RelationshipFieldLayout) rootView,
          formFieldInputLayout, itemsSeparator);
    }
    // Turns the missing ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
