/*
 * Shows the stored auto-increment value of a record as plain text and never produces an answer of
 * its own. initialize runs the shared base setup, then writes the stored Long into the input view,
 * or empty text when there is none. Read-only and writeable toggles, default handling and
 * validator rules are all no-ops, so the field has no validation rules, applies no prefill or
 * default value, and does not count defaults as changes.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

/**
 * The layout for auto increment form fields, which only display their value.
 */
public class AutoIncrementFieldLayout extends BaseFieldLayout<Long> {

    public AutoIncrementFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoIncrementFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Any caller reading an answer from this field gets this exception.
     */
    @Override
    public Long getAnswer() {
        throw new UnsupportedOperationException("You can't get an answer from an auto increment field");
    }

    @Override
    public void initialize(FormElement inputElement,
                           RecordData entry,
                           boolean readOnlyMode,
                           XviaFieldValidator validator,
                           FormDataSource formDataSource,
                           FieldScriptListener scriptListener,
                           Long defaultValue, boolean computedDefaultValue, @Nullable FormFieldCallback callback) {
        super.initialize(inputElement, entry, readOnlyMode, validator, formDataSource, scriptListener,
            defaultValue, computedDefaultValue, callback);

        // A missing record and a value of any other type both end up as empty text; for example, a
        // stored Integer 5 is not a Long and shows blank.
        if (entry == null) {
            // No value is generated here.
            setAnswer(null);
        } else {
            if (entry.value instanceof Long) {
                setAnswer((Long)entry.value);
            } else {
                setAnswer(null);
            }
        }
    }

    @Override
    public void setAnswer(Long answer) {
        TextView input = (XVTextView) findViewById(R.id.form_field_input);

        // setAnswer only changes the displayed text and does not notify value listeners.
        if (answer != null) {
            input.setText(answer.toString());
        } else {
            input.setText("");
        }
    }

    @Override
    public void makeReadOnlyHelper() {
        // no-op
    }

    @Override
    protected void makeReadWriteableHelper() {
        // no-op
    }

    /**
     * Left empty, so neither a prefill nor a default value ever reaches this field.
     */
    @Override
    protected void handleDefaultValues(FormElement inputElement) {
        // no-op
    }

    @Override
    public void updateValidatorRules() {
        // no-op
    }

    /**
     * Returns the answer of this field for the purposes of an API call.
     *
     * @return answer object useable in api.
     */
    @Override
    public Object getAnswerForApi() {
        return getAnswer();
    }

    /**
     * Returning false keeps default values from marking this field as changed.
     */
    @Override
    public boolean isDirtyCountDefaultValues() {
        return false;
    }
}
