/*
 * Binds the auto radio button field layout, whose root is an AutoRadioButtonFieldLayout containing
 * one required AutoRadioButtonContainer. inflate builds the tree and bind looks up that single
 * container by id, throwing a NullPointerException with its resource name if it is absent. With
 * only one lookup, bind checks and throws inline rather than breaking out of a labeled block.
 */
package com.mivenia.android.lib_forms_ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.AutoRadioButtonContainer;
import com.mivenia.android.lib_forms_ui.fields.AutoRadioButtonFieldLayout;

public final class FormFieldAutoRadioButtonBinding implements ViewBinding {
  @NonNull
  private final AutoRadioButtonFieldLayout rootView;

  @NonNull
  public final AutoRadioButtonContainer autoRadioButtonContainer;

  private FormFieldAutoRadioButtonBinding(@NonNull AutoRadioButtonFieldLayout rootView,
      @NonNull AutoRadioButtonContainer autoRadioButtonContainer) {
    this.rootView = rootView;
    this.autoRadioButtonContainer = autoRadioButtonContainer;
  }

  @Override
  @NonNull
  public AutoRadioButtonFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldAutoRadioButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldAutoRadioButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes only layout params here; attaching happens below and needs a non-null
    // parent when requested.
    View root = inflater.inflate(R.layout.form_field_auto_radio_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldAutoRadioButtonBinding bind(@NonNull View rootView) {
    int id = R.id.auto_radio_button_container;
    // findChildViewById searches the root's descendants for the id, so a root that itself carried
    // this id would not satisfy the lookup.
    AutoRadioButtonContainer autoRadioButtonContainer = ViewBindings.findChildViewById(rootView, id);
    if (autoRadioButtonContainer == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root must be an AutoRadioButtonFieldLayout, or this cast throws ClassCastException even
    // though the container was found.
    return new FormFieldAutoRadioButtonBinding((AutoRadioButtonFieldLayout) rootView,
        autoRadioButtonContainer);
  }
}
