/*
 * Passes empty text, or a field answer inside an inclusive range. Example: the range 1 to 10
 * accepts 1 and 10 but rejects 10.5.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.widget.TextView;

import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

public class XVMinMaxNumberValidatorRule extends XVMinNumberValidatorRule {

    protected Double limitValue2;

    public XVMinMaxNumberValidatorRule(String message, NumberFieldLayout numberFieldLayout, Double limitValue1, Double limitValue2) {
        super(numberFieldLayout, limitValue1);
        this.limitValue2 = limitValue2;
        // The message needs two format placeholders, filled with the lower limit and then the
        // upper limit, each formatted by the field.
        setFailureMessage(String.format(message, numberFieldLayout.formatDoubleToString(limitValue), numberFieldLayout.formatDoubleToString(this.limitValue2)));
    }

    public boolean isValid(TextView textView) {
        String fieldText = textView.getText().toString();
        if (fieldText.isEmpty()) {
            return true;
        }

        // Reads the field's stored answer rather than the text, so that answer must be a Double or
        // null.
        Double value = (Double)numberFieldLayout.getAnswerForApi();
        return (value != null && value >= limitValue && value <= limitValue2);
    }
}
