/*
 * Binds the form_field_title layout, whose LinearLayout root holds a custom-hint text, a title
 * text and an icon. inflate builds the tree and passes it to bind. bind resolves the three child
 * ids in order and throws a NullPointerException for the first missing one. The container field is
 * not looked up but is taken from the root itself, so it always refers to the same object as
 * rootView.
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

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;

/**
 * A view binding class for the form_field_title.xml layout file.
 * This class contains properties that reference the views in the layout.
 */
public final class FormFieldTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final XVTextView customHint;

  @NonNull
  public final XVTextView formFieldTitle;

  /*
   * The root LinearLayout, which holds the form field title and icon.
   */
  @NonNull
  public final LinearLayout formFieldTitleContainer;

  /*
   * An ImageView that displays the form field icon.
   */
  @NonNull
  public final ImageView formFieldTitleIcon;

  private FormFieldTitleBinding(@NonNull LinearLayout rootView, @NonNull XVTextView customHint,
      @NonNull XVTextView formFieldTitle, @NonNull LinearLayout formFieldTitleContainer,
      @NonNull ImageView formFieldTitleIcon) {
    this.rootView = rootView;
    this.customHint = customHint;
    this.formFieldTitle = formFieldTitle;
    this.formFieldTitleContainer = formFieldTitleContainer;
    this.formFieldTitleIcon = formFieldTitleIcon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so its result is the layout root that bind needs; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.form_field_title, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // A break leaves this block with id set to the lookup that failed; the container step between
    // lookups changes nothing about id.
    missingId: {
      id = R.id.customHint;
      XVTextView customHint = ViewBindings.findChildViewById(rootView, id);
      if (customHint == null) {
        break missingId;
      }

      id = R.id.form_field_title;
      XVTextView formFieldTitle = ViewBindings.findChildViewById(rootView, id);
      if (formFieldTitle == null) {
        break missingId;
      }

      // No lookup is needed and so no id is checked here. The same cast as the root is reused, so
      // getRoot() and formFieldTitleContainer return one object.
      LinearLayout formFieldTitleContainer = (LinearLayout) rootView;

      id = R.id.form_field_title_icon;
      ImageView formFieldTitleIcon = ViewBindings.findChildViewById(rootView, id);
      if (formFieldTitleIcon == null) {
        break missingId;
      }

      // Both this cast and the container cast require the root to be a LinearLayout.
      return new FormFieldTitleBinding((LinearLayout) rootView, customHint, formFieldTitle,
          formFieldTitleContainer, formFieldTitleIcon);
    }
    // Only the three looked-up ids can be named here, since the container can never be missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
