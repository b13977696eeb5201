/*
 * Binds the multiselect field layout, exposing its error message, input text, input row and
 * selected-count label as typed fields. Inflation always goes through bind. The layout is inflated
 * unattached, added to the parent only when asked, and then checked for all four children. A
 * missing child stops binding with a NullPointerException naming that child. The root is cast to
 * MultiSelectFieldLayout, so any other root type fails the cast.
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

import com.mivenia.android.lib_base_ui.widgets.XVEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFieldLayout;

public final class FormFieldMultiselectBinding implements ViewBinding {
  @NonNull
  private final MultiSelectFieldLayout rootView;

  @NonNull
  public final XVTextView errorMessage;

  @NonNull
  public final XVEditText formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  @NonNull
  public final XVTextView selectedCount;

  /**
   * Only bind calls this, after confirming all four views exist, so none of the public fields can
   * be null.
   */
  private FormFieldMultiselectBinding(@NonNull MultiSelectFieldLayout rootView,
      @NonNull XVTextView errorMessage, @NonNull XVEditText formFieldInput,
      @NonNull LinearLayout formFieldInputLayout, @NonNull XVTextView selectedCount) {
    this.rootView = rootView;
    this.errorMessage = errorMessage;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
    this.selectedCount = selectedCount;
  }

  @Override
  @NonNull
  public MultiSelectFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldMultiselectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldMultiselectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters but is not attached here. Attaching is done explicitly
    // below, and with attachToParent true a null parent makes addView throw.
    View root = inflater.inflate(R.layout.form_field_multiselect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldMultiselectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: error message, input, input layout, selected count. If two are
    // missing, only the earlier one is reported, because id is set just before each search and the
    // first failed check breaks out.
    missingId: {
      id = R.id.error_message;
      XVTextView errorMessage = ViewBindings.findChildViewById(rootView, id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.form_field_input;
      XVEditText formFieldInput = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInput == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      id = R.id.selected_count;
      XVTextView selectedCount = ViewBindings.findChildViewById(rootView, id);
      if (selectedCount == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast requires the root to be a
      // MultiSelectFieldLayout.
      return new FormFieldMultiselectBinding((MultiSelectFieldLayout) rootView, errorMessage,
          formFieldInput, formFieldInputLayout, selectedCount);
    }
    // Converts the ID of the missing view into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
