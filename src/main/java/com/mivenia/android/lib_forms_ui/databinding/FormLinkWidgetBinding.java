/*
 * Inflates or wraps the form_link_widget layout and keeps direct references to its text view and
 * the linear layout around it, so callers do not repeat view lookups. Both inflate overloads end
 * in bind, which finds each child by id and builds the object only when all are found. getRoot
 * then returns the LinkWidgetLayout that holds them.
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

import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.LinkWidgetLayout;

public final class FormLinkWidgetBinding implements ViewBinding {
  @NonNull
  private final LinkWidgetLayout rootView;

  @NonNull
  public final XVTextView formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormLinkWidgetBinding(@NonNull LinkWidgetLayout rootView,
      @NonNull XVTextView formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public LinkWidgetLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormLinkWidgetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormLinkWidgetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to the inflater only so it can supply layout params, and the view is
    // attached by hand below, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.form_link_widget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormLinkWidgetBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so a break leaves id holding the first view that
    // was not found, and the code after the block turns it into the exception message.
    missingId: {
      id = R.id.form_field_input;
      XVTextView formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The given view itself must be a LinkWidgetLayout, or this cast throws ClassCastException.
      return new FormLinkWidgetBinding((LinkWidgetLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
