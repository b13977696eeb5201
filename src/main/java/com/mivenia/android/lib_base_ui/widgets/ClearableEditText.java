/*
 * EditText that shows a separate clear button only while it holds text, and passes each text
 * change on to a list of listeners. The view registers itself as both its own focus listener and
 * the TextWatcherAdapter's listener. Focus events therefore pass through onFocusChange to the
 * single caller-supplied listener, and each text change runs through onTextChanged to every
 * listener in the list. init adds the first list entry, which updates the clear button.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatEditText;

import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

import java.util.ArrayList;
import java.util.List;

public class ClearableEditText extends AppCompatEditText
        implements View.OnFocusChangeListener, TextWatcherAdapter.TextWatcherListener {

    private View clearButton;
    private View.OnFocusChangeListener onFocusChangeListener;
    private List<TextWatcherAdapter.TextWatcherListener> textWatcherListeners = new ArrayList<>();

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Calls the superclass setter because the override below only stores the caller's
        // listener; without this call, focus events would never reach onFocusChange.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcherAdapter(this, this));
        ThemeUtil.tintViewForMarshmallow(getContext(), this);
        TextWatcherAdapter.TextWatcherListener listener = new TextWatcherAdapter.TextWatcherListener() {
            @Override
            public void onTextChanged(EditText editText, String text) {
                updateClearButtonVisibility();
            }
        };
        textWatcherListeners.add(listener);
    }

    public void initSearchIcon() {
        // Replaces only the left drawable with the search icon and keeps the current top, right
        // and bottom drawables.
        setCompoundDrawablesWithIntrinsicBounds(
                XVFontIcons.getBlackIcon(XVFontIcons.search),
                getCompoundDrawables()[1],
                getCompoundDrawables()[2],
                getCompoundDrawables()[3]);
    }

    public void setClearButton(View clearButton) {
        // Visibility is not refreshed here, so the button keeps its current state until the next
        // text change.
        this.clearButton = clearButton;
    }

    @Override
    public void setOnFocusChangeListener(View.OnFocusChangeListener l) {
        onFocusChangeListener = l;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (onFocusChangeListener != null) {
            onFocusChangeListener.onFocusChange(view, hasFocus);
        }
    }

    @Override
    public void onTextChanged(EditText editText, String text) {
        for (TextWatcherAdapter.TextWatcherListener listener : textWatcherListeners) {
            if (listener != null) {
                listener.onTextChanged(editText, text);
            }
        }
    }

    /**
     * Overloads the platform method that takes a TextWatcher. Listeners run in the order they were
     * added, after the built-in clear-button update.
     */
    public void addTextChangedListener(TextWatcherAdapter.TextWatcherListener listener) {
        textWatcherListeners.add(listener);
    }

    public void updateClearButtonVisibility() {
        if (clearButton == null) {
            return;
        }
        if (getText().length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            clearButton.setVisibility(View.GONE);
        }
    }
}
