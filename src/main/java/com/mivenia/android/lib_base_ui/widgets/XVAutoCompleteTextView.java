/*
 * Adds a public string field to the app-compat autocomplete text view, readable through getData.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * A custom implementation of the AutoCompleteTextView
 *
 */
public class XVAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Starts as the same fixed string in every instance and is public, so any caller may replace
     * it; getData returns its current value.
     */
    public String data = "I FOUND DATA";

    public XVAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XVAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XVAutoCompleteTextView(Context context) {
        super(context, null);
    }

    public String getData() {
        return data;
    }
}
