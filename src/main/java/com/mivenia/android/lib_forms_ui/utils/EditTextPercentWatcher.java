/*
 * Stores the text typed into a percent number field on the field as a decimal fraction without
 * refreshing the UI, so "12.5" is stored as 0.125. It does not call the parent's afterTextChanged.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.text.Editable;

import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

public class EditTextPercentWatcher extends EditTextNumberWatcher {

    public EditTextPercentWatcher(NumberFieldLayout layout) {
        super(layout);
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        numberFieldLayout.setDefaultValueIconVisibility(false);
        Double value = numberFieldLayout.parseStringToDouble(s.toString());
        // A null parse result is stored as null and is not divided.
        if (value == null) {
            numberFieldLayout.setAnswerDontUpdateUI(value);
        } else {
            // store percent as decimal
            numberFieldLayout.setAnswerDontUpdateUI(value / 100);
        }
    }
}
