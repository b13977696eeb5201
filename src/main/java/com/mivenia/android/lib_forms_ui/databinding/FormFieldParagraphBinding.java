/*
 * Binds the paragraph field layout, providing the multi-line input and its containing row as typed
 * fields. The inflate overloads load form_field_paragraph unattached, add it to a parent on
 * request, and call bind. bind looks up the input first and then the row, and throws naming
 * whichever is missing first. The root is cast to ParagraphFieldLayout.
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
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.ParagraphFieldLayout;

public final class FormFieldParagraphBinding implements ViewBinding {
  @NonNull
  private final ParagraphFieldLayout rootView;

  @NonNull
  public final XVEditText formFieldInput;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  /**
   * Private; reached only from bind once both children have been found, which keeps both fields
   * non-null.
   */
  private FormFieldParagraphBinding(@NonNull ParagraphFieldLayout rootView,
      @NonNull XVEditText formFieldInput, @NonNull LinearLayout formFieldInputLayout) {
    this.rootView = rootView;
    this.formFieldInput = formFieldInput;
    this.formFieldInputLayout = formFieldInputLayout;
  }

  @Override
  @NonNull
  public ParagraphFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldParagraphBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldParagraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. When attachToParent is true, the code adds the view
    // itself, so parent must not be null in that case.
    View root = inflater.inflate(R.layout.form_field_paragraph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldParagraphBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched. When both children are missing, the error names
    // form_field_input, since it is checked first.
    missingId: {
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

      // Requires the root to be a ParagraphFieldLayout; otherwise the cast throws.
      return new FormFieldParagraphBinding((ParagraphFieldLayout) rootView, formFieldInput,
          formFieldInputLayout);
    }
    // Resolves the missing view's ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
