/*
 * Passes text that parses to a number no smaller than the limit, once the base rule has confirmed
 * the text parses.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.widget.TextView;

import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

public class XVMinNumberValidatorRule extends XVNumberValidatorRule {

    protected double limitValue;

    /**
     * The message needs one format placeholder, which is filled with the limit as the field
     * formats it. A null limitValue throws when it is unboxed.
     */
    public XVMinNumberValidatorRule(String message, NumberFieldLayout numberFieldLayout, Double limitValue) {
        super(message, numberFieldLayout);
        setFailureMessage(String.format(message, numberFieldLayout.formatDoubleToString(limitValue)));
        this.limitValue = limitValue.doubleValue();
    }

    public XVMinNumberValidatorRule(NumberFieldLayout numberFieldLayout, Double limitValue) {
        super("", numberFieldLayout);
        this.limitValue = limitValue.doubleValue();
    }

    public boolean isValid(TextView textView) {
        if (!super.isValid(textView))
            return false;

        String fieldText = textView.getText().toString();
        if (fieldText.isEmpty()) {
            return true;
        }

        // Example with limit 5: "5" passes and "4.9" fails. Text that parses to null was already
        // rejected by the base check.
        Double value = numberFieldLayout.parseStringToDouble(fieldText);
        return (value >= limitValue);
    }
}
