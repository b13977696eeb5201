/*
 * Moves focus from one input to another when the keyboard's Next action fires, then opens the soft
 * keyboard on the new field. Every other action returns false and keeps its default handling.
 */
package com.mivenia.android.lib_forms_ui.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public class XVOnEditorActionListenerNext implements TextView.OnEditorActionListener {

    private View previousEditText;
    private EditText currentEditText;
    private WeakReference<Context> contextWeakReference;

    public XVOnEditorActionListenerNext(View previousEditText, EditText currentEditText, Context context) {
        this.previousEditText = previousEditText;
        this.currentEditText = currentEditText;
        // Stores the application context instead of the one passed in, and holds it only weakly.
        contextWeakReference = new WeakReference<>(context.getApplicationContext());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Context context = contextWeakReference.get();

        // If the context has been collected, focus stays where it is and the action falls back to
        // default handling.
        if (context == null) {
            return false;
        }

        boolean actionHandled = false;

        if (actionId == EditorInfo.IME_ACTION_NEXT) {
            previousEditText.clearFocus();
            currentEditText.requestFocus();

            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            // SHOW_IMPLICIT makes a non-forced request for the keyboard.
            imm.showSoftInput(currentEditText, InputMethodManager.SHOW_IMPLICIT);

            // Returning true consumes Next, so the default Next handling does not also run.
            actionHandled = true;
        }

        return actionHandled;
    }
}
