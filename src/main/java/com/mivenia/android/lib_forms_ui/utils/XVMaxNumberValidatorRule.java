/*
 * Passes when the number field's text is at most the limit, reusing the min rule's constructor for
 * the message and the limit. It does not call the parent's check. Example with limit 100: "100"
 * and empty text pass, while "100.5" and text that parses to null fail.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.widget.TextView;

import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

public class XVMaxNumberValidatorRule extends XVMinNumberValidatorRule {

    public XVMaxNumberValidatorRule(String message, NumberFieldLayout numberFieldLayout, Double limitValue) {
        super(message, numberFieldLayout, limitValue);
    }

    public boolean isValid(TextView textView) {
        String fieldText = textView.getText().toString();

        if (fieldText.isEmpty()) {
            return true;
        }

        Double parsedValue = numberFieldLayout.parseStringToDouble(fieldText);
        return (parsedValue != null && parsedValue <= limitValue);
    }
}
