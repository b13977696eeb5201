/*
 * Provides a multi-line text field on top of TextBasedFieldLayout. It labels its input with the
 * element's label and name, and its only validation is the required check.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class ParagraphFieldLayout extends TextBasedFieldLayout {
    public ParagraphFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ParagraphFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(FormElement formElement, RecordData relatedRecordData, boolean humanEditable, XviaFieldValidator validator, FormDataSource dataSource, FieldScriptListener fieldScriptListener, String defaultValue,
                           boolean triggersRedraw, @Nullable FormFieldCallback formCallback) {

        super.initialize(formElement, relatedRecordData, humanEditable, validator, dataSource, fieldScriptListener, defaultValue, triggersRedraw, formCallback);

        EditText editText = (EditText) findViewById(R.id.form_field_input);

        // The input carries the element's label and name as tags, stored under the BaseFieldLayout
        // tag keys.
        editText.setTag(BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        editText.setTag(BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName());
    }

    @Override
    public void updateValidatorRules() {
        EditText editText = (EditText) findViewById(R.id.form_field_input);
        validator.removeRulesFor(editText);
        setupValidatorForRequired(validator, editText);
    }
}
