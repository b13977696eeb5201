package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mobsandgeeks.saripaar.Rule;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XVNumberValidatorRule;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

/**
 * Number field whose only change from its parent is the format rule, which reuses the number
 * validator but reports a currency error message. initialize passes every argument, including the
 * Double default value, unchanged to the parent.
 */
public class CurrencyFieldLayout extends NumberFieldLayout {
    public CurrencyFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrencyFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(FormElement formElement, RecordData recordData,
                           boolean canHumanEdit, XviaFieldValidator validator,
                           FormDataSource dataSource, FieldScriptListener fieldScriptListener, Double defaultValue, boolean wantsDefaultValue, @Nullable FormFieldCallback formFieldCallback) {
        super.initialize(formElement, recordData, canHumanEdit, validator, dataSource, fieldScriptListener, defaultValue, wantsDefaultValue, formFieldCallback);
    }

    @Override
    protected Rule getFormatRule() {
        // Each call builds a new rule bound to this field with the currency error text.
        return new XVNumberValidatorRule(getContext().getString(R.string.valid_currency_error_message), this);
    }
}
