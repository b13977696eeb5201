/*
 * A Saripaar rule that passes empty text and otherwise passes only text that the field's parser
 * turns into a non-null Double.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.widget.TextView;

import com.mobsandgeeks.saripaar.Rule;
import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

/**
 * This class is used to validate that a dynamic field contains a valid number
 */

public class XVNumberValidatorRule extends Rule<TextView> {

    /**
     * Package-private, which lets the min, max and range rules in this package use the same
     * parser.
     */
    NumberFieldLayout numberFieldLayout;

    public XVNumberValidatorRule(String message, NumberFieldLayout numberFieldLayout) {
        super(message);
        this.numberFieldLayout = numberFieldLayout;
    }

    public boolean isValid(TextView textView) {
        String fieldText = textView.getText().toString();
        if (fieldText.isEmpty()) {
            return true;
        }

        Double parsed = numberFieldLayout.parseStringToDouble(fieldText);
        return parsed != null;
    }
}
