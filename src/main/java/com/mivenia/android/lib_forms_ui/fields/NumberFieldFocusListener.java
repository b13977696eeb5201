/*
 * Switches a number field's text between an edit format and a display format as focus changes. On
 * gaining focus it shows the stored answer in edit format. On losing focus it parses the typed
 * text, stores the result without a UI refresh, and rewrites the text in display format.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.mivenia.android.lib_base_data.util.NumberUtils;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class NumberFieldFocusListener extends InputFieldFocusListener {

    protected NumberFieldLayout numberFieldLayout;

    public NumberFieldFocusListener(View textField, Context context, boolean isRequired, final XviaFieldValidator validator, NumberFieldLayout numberFieldLayout) {
        super(textField, context, isRequired, validator);

        this.numberFieldLayout = numberFieldLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);

        Context context = contextRef.get();

        // Nothing is reformatted unless the base listener has a clear button and the context is
        // still alive.
        if (clearBtn != null && context != null) {

            EditText inputField = (EditText)v;
            if (hasFocus) {
                Double number = numberFieldLayout.getAnswer();
                if (number != null) {
                    // The watcher is detached around each programmatic setText so the rewrite is
                    // not handled as user typing.
                    inputField.removeTextChangedListener(numberFieldLayout.textNumberWatcher);
                    inputField.setText(NumberUtils.formatNumberEditMode(number));
                    inputField.addTextChangedListener(numberFieldLayout.textNumberWatcher);
                }
            } else {
                String numberString = inputField.getText().toString();
                // Empty text leaves the stored answer as it was.
                if (!numberString.isEmpty()) {
                    Double num = numberFieldLayout.parseStringToDouble(numberString);

                    // num is null when the text cannot be parsed; it is stored anyway, and the
                    // typed text is left as is.
                    numberFieldLayout.setAnswerDontUpdateUI(num);

                    if (num != null) {
                        String numStrDisplay = numberFieldLayout.formatDoubleToString(num);
                        inputField.removeTextChangedListener(numberFieldLayout.textNumberWatcher);
                        inputField.setText(numStrDisplay);
                        inputField.addTextChangedListener(numberFieldLayout.textNumberWatcher);
                    }
                }
            }
        }
    }
}
