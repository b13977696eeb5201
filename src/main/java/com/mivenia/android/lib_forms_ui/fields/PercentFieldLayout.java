/*
 * Provides a percent field as a NumberFieldLayout whose answer is a fraction. After the parent's
 * setup it replaces the focus listener and text watcher with percent versions, and swaps the
 * format error message.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.mobsandgeeks.saripaar.Rule;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.EditTextPercentWatcher;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XVNumberValidatorRule;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class PercentFieldLayout extends NumberFieldLayout {
    public PercentFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PercentFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void initialize(FormElement formElement, RecordData relatedRecordData, boolean humanEditable, XviaFieldValidator validator, FormDataSource dataSource, FieldScriptListener fieldScriptListener, Double defaultValue,
                           boolean triggersRedraw, @Nullable FormFieldCallback formCallback) {
        super.initialize(formElement, relatedRecordData, humanEditable, validator, dataSource, fieldScriptListener, defaultValue, triggersRedraw, formCallback);
        // super.initialize has already run by this point, including the parent's setAnswer with
        // the number watcher still attached.
        this.formElement = formElement;

        EditText editText = findViewById(R.id.form_field_input);

        View clearBtn = findViewById(R.id.clearButton);

        // setOnFocusChangeListener keeps one listener, so this replaces the number focus listener
        // the parent installed.
        onFocusListener = new PercentFieldFocusListener(clearBtn, getContext(), humanEditable, validator, this);
        editText.setOnFocusChangeListener(onFocusListener);

        // The parent's number watcher is removed before the percent watcher is added, so only one
        // watcher handles edits. Storing the new watcher in textNumberWatcher lets setAnswer and
        // PercentFieldFocusListener detach the right one.
        editText.removeTextChangedListener(textNumberWatcher);
        editText.addTextChangedListener(textNumberWatcher = new EditTextPercentWatcher(this));
    }

    @Override
    public void setAnswer(Double value) {
        setAnswerDontUpdateUI(value);

        setDefaultValueIconVisibility(false);

        EditText editText = findViewById(R.id.form_field_input);
        if (value != null) {
            editText.removeTextChangedListener(textNumberWatcher);
            editText.setText(formatDoubleToString(value));
            editText.addTextChangedListener(textNumberWatcher);
        } else {
            editText.setText(null);
        }
    }

    @Override
    protected Rule getFormatRule() {
        String errorText = getContext().getString(R.string.valid_percent_error_message);
        return new XVNumberValidatorRule(errorText, this);
    }
}
