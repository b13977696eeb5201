/*
 * Binds form_field_datetime: a DateTimeFieldLayout root with separate XVDateEditText and
 * XVTimeEditText inputs and a LinearLayout input row. bind checks the ids in the order date,
 * layout, time, and the thrown NullPointerException names the first absent one. For example, a
 * layout with only the date view fails on form_field_input_layout and never reaches the time
 * lookup. Both inflate overloads delegate to bind, so every returned binding has all three
 * children.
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

import com.mivenia.android.lib_base_ui.widgets.XVDateEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTimeEditText;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.fields.DateTimeFieldLayout;

public final class FormFieldDatetimeBinding implements ViewBinding {
  @NonNull
  private final DateTimeFieldLayout rootView;

  @NonNull
  public final XVDateEditText formFieldInputDate;

  @NonNull
  public final LinearLayout formFieldInputLayout;

  @NonNull
  public final XVTimeEditText formFieldInputTime;

  /**
   * Argument order date, layout, time matches the lookup order in bind.
   */
  private FormFieldDatetimeBinding(@NonNull DateTimeFieldLayout rootView,
      @NonNull XVDateEditText formFieldInputDate, @NonNull LinearLayout formFieldInputLayout,
      @NonNull XVTimeEditText formFieldInputTime) {
    this.rootView = rootView;
    this.formFieldInputDate = formFieldInputDate;
    this.formFieldInputLayout = formFieldInputLayout;
    this.formFieldInputTime = formFieldInputTime;
  }

  @Override
  @NonNull
  public DateTimeFieldLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FormFieldDatetimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormFieldDatetimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.form_field_datetime, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true; parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormFieldDatetimeBinding bind(@NonNull View rootView) {
    // id holds the last looked-up id, so it names the missing view on failure.
    int id;
    missingId: {
      id = R.id.form_field_input_date;
      XVDateEditText formFieldInputDate = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputDate == null) {
        break missingId;
      }

      id = R.id.form_field_input_layout;
      LinearLayout formFieldInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputLayout == null) {
        break missingId;
      }

      id = R.id.form_field_input_time;
      XVTimeEditText formFieldInputTime = ViewBindings.findChildViewById(rootView, id);
      if (formFieldInputTime == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the root cast to DateTimeFieldLayout can
      // still throw ClassCastException.
      return new FormFieldDatetimeBinding((DateTimeFieldLayout) rootView, formFieldInputDate,
          formFieldInputLayout, formFieldInputTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
