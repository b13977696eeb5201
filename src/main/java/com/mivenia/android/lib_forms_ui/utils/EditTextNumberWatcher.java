package com.mivenia.android.lib_forms_ui.utils;

import android.text.Editable;
import android.text.TextWatcher;

import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

/**
 * Stores the typed number as the field's answer without redrawing the field.
 */
public class EditTextNumberWatcher implements TextWatcher {

    protected NumberFieldLayout numberFieldLayout;

    public EditTextNumberWatcher(NumberFieldLayout layout) {
        this.numberFieldLayout = layout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        numberFieldLayout.setDefaultValueIconVisibility(false);
        // Text that does not parse is stored as null.
        numberFieldLayout.setAnswerDontUpdateUI(numberFieldLayout.parseStringToDouble(s.toString()));
    }
}
