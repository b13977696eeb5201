/*
 * Switches a percent field between two display forms as focus changes. On focus it shows the
 * stored fraction multiplied by 100 as plain editable text. On blur it parses the typed text,
 * divides by 100 unless a percent sign was typed, and writes back the layout's formatted form.
 * Both writes detach the layout's current text watcher, so they are not read back as typing.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import java.math.BigDecimal;

import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

public class PercentFieldFocusListener extends InputFieldFocusListener {
    protected NumberFieldLayout numberFieldLayout;

    public PercentFieldFocusListener(View clearBtn, Context context, boolean humanEditable, XviaFieldValidator validator, NumberFieldLayout numberFieldLayout) {
        super(clearBtn, context, humanEditable, validator);
        this.numberFieldLayout = numberFieldLayout;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        super.onFocusChange(v, hasFocus);

        Context ctx = contextRef.get();
        // Nothing is done when there is no clear button or when the context has been released.
        if (clearBtn == null || ctx == null) {
            return;
        }

        EditText editText = (EditText) v;

        if (hasFocus) {
            // Show the stored fraction as a plain percentage while editing
            Double val = numberFieldLayout.getAnswer();
            if (val != null) {
                // BigDecimal.valueOf uses the decimal string of the double, so 0.07 becomes
                // exactly 7.0 instead of the 7.000000000000001 plain double multiplication gives.
                val = BigDecimal.valueOf(val).multiply(BigDecimal.valueOf(100)).doubleValue();

                editText.removeTextChangedListener(numberFieldLayout.textNumberWatcher);
                editText.setText(val.toString());
                editText.addTextChangedListener(numberFieldLayout.textNumberWatcher);
            }
        } else {
            // Format
            String valString = editText.getText().toString();
            if (!valString.isEmpty()) {
                Double val = numberFieldLayout.parseStringToDouble(valString);

                // A bare number is taken as whole percent, so "7" becomes 0.07. Text with "%" is
                // left as parsed.
                if (val != null && !valString.contains("%")) {
                    val = val / 100.0;
                }

                if (val != null) {
                    String formatted = numberFieldLayout.formatDoubleToString(val);
                    editText.removeTextChangedListener(numberFieldLayout.textNumberWatcher);
                    editText.setText(formatted);
                    editText.addTextChangedListener(numberFieldLayout.textNumberWatcher);
                }
            }
        }
    }
}
