/*
 * Fallback field that shows whatever stored value it receives as plain text and reports the shown
 * text back as a string, with no editing, validation, defaults or click handling. initialize loads
 * the value through setAnswer, and getAnswer reads it back from the same input view.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.widgets.ClearableEditText;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class UnknownFieldLayout extends BaseFieldLayout<Object> {

    public UnknownFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {
        // nothing to do for unknown fields
    }

    @Override
    public void onClick(View v) {
        // nothing to do for unknown fields
    }

    @Override
    protected void makeReadWriteableHelper() {
        // nothing to do for unknown fields
    }

    @Override
    public void makeReadOnlyHelper() {
        // nothing to do for unknown fields
    }

    @Override
    public void updateValidatorRules() {
        // nothing to do for unknown fields
    }

    @Override
    public boolean isDirtyCountDefaultValues() {
        return false;
    }


    public UnknownFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(FormElement formElement, RecordData recordData,
                    boolean isProjectionField, XviaFieldValidator validator, FormDataSource dataSource, FieldScriptListener fieldScriptListener,
                    Object scriptFieldSource, boolean isEditMode, @Nullable FormFieldCallback formFieldCallback)
    {
        // Passes true as the projection flag whatever value the caller supplied.
        super.initialize(formElement, recordData, true, validator, dataSource, fieldScriptListener, scriptFieldSource, isEditMode, formFieldCallback);

        // A missing record shows empty text; otherwise the raw value is kept as originalValue
        // while setAnswer shows its toString, so an Integer 42 is shown as "42".
        if (recordData == null) {
            setAnswer(null);
            originalValue = null;
        } else {
            setAnswer(recordData.value);
            originalValue = recordData.value;
        }
    }

    @Override
    public void setAnswer(Object value) {
        final TextView textView = (XVTextView) findViewById(R.id.form_field_input);
        if (value != null)
        {
            textView.setText(value.toString());
        }
        else
        {
            textView.setText("");
        }
    }

    @Override
    public String getAnswer() {
        // Returns the shown text, or null when it is empty or the input is neither an XVTextView
        // nor a ClearableEditText; a stored 42 therefore comes back as the string "42", not the
        // original object.
        final View field = findViewById(R.id.form_field_input);
        if (field instanceof XVTextView) {
            final XVTextView labelField = (XVTextView) field;
            String text = String.valueOf(labelField.getText());
            return text.isEmpty() ? null : text;
        } else if (field instanceof ClearableEditText) {
            final ClearableEditText inputField = (ClearableEditText) field;
            String text = String.valueOf(inputField.getText());
            return text.isEmpty() ? null : text;
        } else {
            return null;
        }
    }
}
