package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import com.mivenia.android.lib_forms_ui.R;

import java.lang.ref.WeakReference;

/**
 * The base field layout for all form fields that have a clear button which has two behaviors:
 * <ul>
 *     <li>It becomes visible when the focused form field contains text</li>
 *     <li>It clears the form field when pressed</li>
 * </ul>
 */
public abstract class BaseAutoHideClearButtonFieldLayout<_AnswerType> extends BaseFieldLayout<_AnswerType> {

    public BaseAutoHideClearButtonFieldLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseAutoHideClearButtonFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Bound to the looper of the thread that constructs the view; creating it throws if that
     * thread has no looper.
     */
    private Handler mHandler = new Handler();

    @Override
    protected void initializeClearButton(boolean readOnlyMode, Resources resources) {
        final boolean isReadOnly = readOnlyMode;
        View clearBtn = findViewById(R.id.clearButton);
        // Layouts without a clear button skip all of this setup, including the text watcher.
        if (clearBtn == null) {
            return;
        }

        // Handle read-only and non-read-only state for button
        if (isReadOnly) {
            // Both branches start hidden; the focus listener and text watcher reveal the button
            // later.
            clearBtn.setVisibility(GONE);
        } else {
            clearBtn.setContentDescription(String.format(resources.getString(R.string.clear_field_CD), formElement.getName()));
            clearBtn.setVisibility(GONE);
        }

        clearBtn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setAnswer(null);
                // The answer is cleared before broadcasting, so receivers already see null.
                broadcastClearButtonPushed();
            }
        });

        final EditText editTextInput = (EditText) findViewById(R.id.form_field_input);
        if (editTextInput == null) {
            // Without an EditText, only the click handling set up above applies.
            return;
        }

        // Add a listener so that the clear button only appears when the input is focused.
        editTextInput.setOnFocusChangeListener(new InputFieldFocusListener(clearBtn, getContext(), readOnlyMode, validator));

        // Make it so that the clear button only appears if text has been entered
        final ValidateAndNotifyRunnable runnable = new ValidateAndNotifyRunnable(this);
        editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Notify listeners after a short delay
                if (!muteOnChangeEvents) {
                    // Each change posts its own run 300 ms later; earlier pending runs are not
                    // removed.
                    mHandler.postDelayed(runnable, 300L);
                }
                // Visibility is still updated while change events are muted.
                int inputLength = s.toString().length();

                if (editTextInput.hasFocus() && !isReadOnly && inputLength > 0) {
                    clearBtn.setVisibility(VISIBLE);
                }
                else {
                    clearBtn.setVisibility(GONE);
                }
            }
        });
    }

    @Override
    public void makeReadOnlyHelper() {
        EditText input = (EditText) findViewById(R.id.form_field_input);
        input.setEnabled(false);
        // The background is cleared in both modes, so only the enabled state differs.
        input.setBackground(null);
    }

    @Override
    public void makeReadWriteableHelper() {
        EditText input = (EditText) findViewById(R.id.form_field_input);
        input.setEnabled(true);
        input.setBackground(null);
    }

    /**
     * Validate and notify listeners of updated value.
     */
    protected void validateAndNotify() {
        notifyListenersOnValueChange(getAnswer());
    }

    private static final class ValidateAndNotifyRunnable implements Runnable {
        private WeakReference<BaseAutoHideClearButtonFieldLayout> mLayoutRef;

        public ValidateAndNotifyRunnable(BaseAutoHideClearButtonFieldLayout autoHideClearButtonFieldLayout) {
            mLayoutRef = new WeakReference<BaseAutoHideClearButtonFieldLayout>(autoHideClearButtonFieldLayout);
        }

        @Override
        public void run() {
            BaseAutoHideClearButtonFieldLayout layout = mLayoutRef.get();
            // The layout was collected before the delay elapsed.
            if (layout == null) {
                return; // early
            }

            layout.validateAndNotify();
        }
    }
}
