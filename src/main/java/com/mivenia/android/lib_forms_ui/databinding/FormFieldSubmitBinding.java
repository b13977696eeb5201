/*
 * Binds the form_field_submit layout, which has a LinearLayout root and two XVButton children,
 * formSubmitSave and formSubmitSaveNew. inflate builds the tree and passes it to bind. bind
 * resolves both buttons in order and either returns a binding holding both or throws a
 * NullPointerException naming the first id it could not find.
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

import com.mivenia.android.lib_base_ui.widgets.XVButton;
import com.mivenia.android.lib_forms_ui.R;

/**
 * A view binding class for the form_field_submit.xml layout file.
 * This class contains properties that reference the views in the layout.
 */
public final class FormFieldSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVButton formSubmitSave;

  @NonNull
  public final XVButton formSubmitSaveNew;

  private FormFieldSubmitBinding(@NonNull LinearLayout rootView, @NonNull XVButton formSubmitSave,
      @NonNull XVButton formSubmitSaveNew) {
    this.rootView = rootView;
    this.formSubmitSave = formSubmitSave;
    this.formSubmitSaveNew = formSubmitSaveNew;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given a container's layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater, because the inflater would then return the
    // parent and bind needs the layout root.
    View root = inflater.inflate(R.layout.form_field_submit, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldSubmitBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The block is left at the first failure, so if both buttons are absent, only form_submit_save
    // is reported.
    missingId: {
      id = R.id.form_submit_save;
      XVButton formSubmitSave = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitSave == null) {
        break missingId;
      }

      id = R.id.form_submit_save_new;
      XVButton formSubmitSaveNew = ViewBindings.findChildViewById(rootView, id);
      if (formSubmitSaveNew == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new FormFieldSubmitBinding((LinearLayout) rootView, formSubmitSave, formSubmitSaveNew);
    }
    // The id named is the one from the last assignment before the break, turned into its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
