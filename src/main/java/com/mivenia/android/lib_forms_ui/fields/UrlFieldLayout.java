/*
 * Web address variant of the text field: URL links are always detected, while phone, address and
 * email links and barcode scanning follow only the element's own flags, without the parent's
 * default-field shortcut. Validation keeps the required rule and a length limit but adds no
 * pattern check.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

import com.mobsandgeeks.saripaar.Rules;
import com.mivenia.android.lib_forms_ui.R;

/**
 * Implements the field contents for a Web Address field (subtype of a text field).
 */
public class UrlFieldLayout extends TextBasedFieldLayout {

    public UrlFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UrlFieldLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected boolean showPhoneNumberLinks() {
        return formElement.showPhoneNumberLinks();
    }

    @Override
    protected boolean showUrlLinks() {
        return true;
    }

    @Override
    protected boolean showAddressLinks() {
        return formElement.showAddressLinks();
    }

    @Override
    protected boolean showEmailLinks() {
        return formElement.showEmailLinks();
    }

    @Override
    protected boolean isMobileFieldOptionsSupportBarCodeScanning() {
        return formElement.showBarcodeScanButton();
    }

    @Override
    public void updateValidatorRules() {
        EditText regexEditText = (EditText) findViewById(R.id.form_field_input);

        // Remove existing validation rules
        validator.removeRulesFor(regexEditText);

        setupValidatorForRequired(validator, regexEditText);

        // 2 to the power 16 gives a limit of 65536 characters, a little below the parent's 66000.
        int maxLen = new Double(Math.pow(2.0, 16.0)).intValue();
        validator.put(regexEditText, Rules.maxLength(
                getContext().getString(R.string.max_length_error_message),
                maxLen,
                true), this);
    }
}
