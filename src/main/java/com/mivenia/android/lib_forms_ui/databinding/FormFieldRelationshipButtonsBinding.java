/*
 * Binds the relationship buttons layout, exposing the add-parent and view-parent buttons along
 * with their icons. The root is a plain LinearLayout. inflate loads
 * form_field_relationship_buttons detached, adds it to the parent on request, and calls bind. bind
 * requires all four children and throws a NullPointerException naming the first one it cannot
 * find.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;

public final class FormFieldRelationshipButtonsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each button is a LinearLayout, and its icon is a separate ImageView field rather than
   * something reached through the button.
   */
  @NonNull
  public final LinearLayout addParentButton;

  @NonNull
  public final ImageView addParentButtonIcon;

  @NonNull
  public final LinearLayout viewParentButton;

  @NonNull
  public final ImageView viewParentButtonIcon;

  /**
   * Private; only bind constructs this, and only after all four lookups have returned non-null.
   */
  private FormFieldRelationshipButtonsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout addParentButton, @NonNull ImageView addParentButtonIcon,
      @NonNull LinearLayout viewParentButton, @NonNull ImageView viewParentButtonIcon) {
    this.rootView = rootView;
    this.addParentButton = addParentButton;
    this.addParentButtonIcon = addParentButtonIcon;
    this.viewParentButton = viewParentButton;
    this.viewParentButtonIcon = viewParentButtonIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldRelationshipButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldRelationshipButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only. Attaching happens on the next step, and a null
    // parent combined with attachToParent true makes addView throw.
    View root = inflater.inflate(R.layout.form_field_relationship_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldRelationshipButtonsBinding bind(@NonNull View rootView) {
    int id;
    // Search order is add button, add icon, view button, view icon. For example, with both icons
    // missing, the message names add_parent_button_icon, because that check breaks first and
    // leaves id set to it.
    missingId: {
      id = R.id.add_parent_button;
      LinearLayout addParentButton = ViewBindings.findChildViewById(rootView, id);
      if (addParentButton == null) {
        break missingId;
      }

      id = R.id.add_parent_button_icon;
      ImageView addParentButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (addParentButtonIcon == null) {
        break missingId;
      }

      id = R.id.view_parent_button;
      LinearLayout viewParentButton = ViewBindings.findChildViewById(rootView, id);
      if (viewParentButton == null) {
        break missingId;
      }

      id = R.id.view_parent_button_icon;
      ImageView viewParentButtonIcon = ViewBindings.findChildViewById(rootView, id);
      if (viewParentButtonIcon == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FormFieldRelationshipButtonsBinding((LinearLayout) rootView, addParentButton,
          addParentButtonIcon, viewParentButton, viewParentButtonIcon);
    }
    // Uses the resource name of the missing ID, so the exception names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
