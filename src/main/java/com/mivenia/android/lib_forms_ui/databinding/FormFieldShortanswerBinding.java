/*
 * Binds the form_field_shortanswer layout, whose root is a ShortAnswerFieldLayout, and exposes its
 * one required child, the input-layout LinearLayout. Both inflate methods build the view tree and
 * pass it to bind. bind looks up that child, casts the root and builds the binding, or throws a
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
import com.mivenia.android.lib_forms_ui.fields.ShortAnswerFieldLayout;

public final class FormFieldShortanswerBinding implements ViewBinding {
  @NonNull
  private final ShortAnswerFieldLayout rootView;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  private FormFieldShortanswerBinding(@NonNull ShortAnswerFieldLayout rootView,
      @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public ShortAnswerFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldShortanswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldShortanswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here and done by hand below, so bind receives the inflated root
    // rather than the parent.
    View root = inflater.inflate(R.layout.form_field_shortanswer, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldShortanswerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing id is reported.
    int id;
    // The only way out of this block other than the return is the break on a failed lookup, with
    // id set to form_field_input_layout.
    missingId: {
      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      // The root must be a ShortAnswerFieldLayout; a root of another class throws a
      // ClassCastException.
      return new FormFieldShortanswerBinding((ShortAnswerFieldLayout) rootView,
          formFieldInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
