/*
 * Shows a clear button beside a text field only while the field is focused, editable and
 * non-empty; otherwise hides it, and on focus loss also hides the soft keyboard and validates any
 * non-empty text. Each instance keeps the button, the read-only flag and the optional validator
 * given at construction.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.lang.ref.WeakReference;

/**
 * Utility class to handle the visibility of "clear" button in fields
 */

public class InputFieldFocusListener implements View.OnFocusChangeListener {

    protected WeakReference<Context> contextRef;
    protected View clearBtn;
    protected XviaFieldValidator validator;
    protected boolean readOnly;

    public InputFieldFocusListener(View clearBtn, Context context,
                                   boolean readOnly, @Nullable XviaFieldValidator validator) {
        this.clearBtn = clearBtn;
        // Held weakly so the listener does not keep the context alive; once it has been collected,
        // onFocusChange returns at once and nothing else runs, validation included.
        this.contextRef = new WeakReference<>(context);
        this.readOnly = readOnly;
        this.validator = validator;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        Context context = contextRef.get();
        if (clearBtn == null || context == null) {
            return;
        }

        // The view must be an EditText, or the cast throws ClassCastException.
        if (hasFocus && !readOnly && !((EditText)view).getText().toString().isEmpty()) {
            clearBtn.setVisibility(View.VISIBLE);
        } else {
            clearBtn.setVisibility(View.GONE);
            // Hide the keyboard after focus is lost.
            if (!hasFocus) {
                InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        // Runs only on focus loss, whether or not the field is read-only; an empty field is not
        // validated.
        if ( validator != null && hasFocus == false && ((EditText)view).getText().length() > 0 ){
            validator.validateView(view);
        }
    }
}
