package com.mivenia.android.lib_forms_ui.widgets;

import android.text.Spanned;
import android.text.method.DigitsKeyListener;
import android.widget.EditText;

import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_forms_ui.fields.NumberFieldLayout;

/**
 * This specialization of {@link DigitsKeyListener} is designed to work with numeric fields.  It
 * contains code to detect when the user has pressed the '+' or '-' keys and then it changes the sign of the
 * data typed in the field and updates the caret (cursor) position.
 */

public class XVDigitsKeyListener extends DigitsKeyListener {

    private NumberFieldLayout mNumberFieldLayout;
    private EditText mEditText;

    public XVDigitsKeyListener(NumberFieldLayout numberFieldLayout, EditText editText) {
        // The two true flags let the parent listener accept a leading sign and a decimal point, so
        // '+' and '-' reach the sign check below.
        super(true, true);
        this.mNumberFieldLayout = numberFieldLayout;
        this.mEditText = editText;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

        // The caret is read before super.filter and before the setText below. setText resets the
        // selection, so this saved value is what gets adjusted and restored.
        int cursorPosition = mEditText.getSelectionStart();
        CharSequence filteredValue = super.filter(source, start, end, dest, dstart, dend);
        // The sign is toggled only when exactly one sign character is typed into a non-empty
        // field. Pastes, and a first keystroke into an empty field, take the plain digits path.
        if ((dest.length() > 0) && (source.length() == 1) && isSignChar(source.charAt(0))) {
            char currentSign = 0;
            // This scans the whole field text. If no sign is found, currentSign holds the last
            // character scanned. Only '-' matters below.
            for (int inx = 0; inx < dest.length(); ++inx) {
                currentSign = dest.charAt(inx);
                if (isSignChar(currentSign)) {
                    break;
                }
            }
            // Typing '+' into a value with no minus does nothing here. Every other combination
            // negates the value.
            if ((currentSign == '-') || (source.charAt(0) == '-')) {
                Double number = this.mNumberFieldLayout.parseStringToDouble(mEditText.getText().toString());
                // if the field contains valid numeric data toggle the sign
                if (number != null) {
                    // The whole field is re-parsed and rewritten. Unparseable text (null) leaves
                    // the field and caret untouched.
                    mEditText.setText(NumberUtils.formatNumberEditMode(number * -1));
                    // move the caret with sign changes
                    if (currentSign == '-') {
                        --cursorPosition;
                        if (cursorPosition < 0) {
                            cursorPosition = 0;
                        } else {
                            if (cursorPosition > mEditText.getText().length()) {
                                cursorPosition = mEditText.getText().length();
                            }
                        }
                        mEditText.setSelection(cursorPosition);
                    } else {
                        ++cursorPosition;
                        if (cursorPosition > mEditText.getText().length()) {
                            cursorPosition = mEditText.getText().length();
                        } else {
                            if (cursorPosition < 0) {
                                cursorPosition = 0;
                            }
                        }
                        mEditText.setSelection(cursorPosition);
                    }
                }
            }
        }
        return filteredValue;
    }


    /**
     * Returns true if the given character is a sign character ('-' or '+').
     *
     * @param symbol the character to be checked
     * @return true if the character is a sign character, false otherwise.
     */
    private static boolean isSignChar(char symbol) {
        return ((symbol == '-') || (symbol == '+'));
    }


}
