/*
 * Shows fixed text from the form element's contents as a field with no answer, no validation and
 * no default value. initialize only fills in that text and hides the title when the element name
 * is empty; setAnswer ignores its value, so stored record data is never shown.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class TextWidgetFieldLayout extends BaseFieldLayout<String> {

    public TextWidgetFieldLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public TextWidgetFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(FormElement formElement, RecordData recordData,
                    boolean isProjectionField, XviaFieldValidator validator, FormDataSource dataSource, FieldScriptListener fieldScriptListener,
                    String formTitle, boolean isEditMode, @Nullable FormFieldCallback formFieldCallback)
    {
        super.initialize(formElement, recordData, isProjectionField, validator, dataSource, fieldScriptListener, formTitle, isEditMode, formFieldCallback);

        XVTextView textView = findViewById(R.id.form_field_input);
        textView.setText(formElement.getContents());

        XVTextView title = findViewById(R.id.form_field_title);

        // An element with an empty name shows only its contents, without a title row.
        if(formElement.getName().isEmpty())
        {
            title.setVisibility(GONE);
        }
    }

    @Override
    protected void makeReadWriteableHelper() {
        //nothing to do here as this is just text field
    }

    @Override
    public void makeReadOnlyHelper() {
        //nothing to do here as this is just text field
    }

    @Override
    public void updateValidatorRules() {
        //TextWidget field is never required
    }

    /**
     * Always null, so this widget never adds a value to the record.
     */
    @Override
    public String getAnswer() {
        return null;
    }

    @Override
    protected void handleDefaultValues(FormElement formElement) {

    }

    @Override
    public void setAnswer(String value) {

    }
}
