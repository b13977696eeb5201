package com.mivenia.android.lib_base_ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.mivenia.android.lib_base_data.icons.XVFontIcons;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;
import com.mivenia.android.lib_base_ui.R;

/**
 * AutoCompleteTextView for search bars: a search icon on the left and, while there is text, a
 * clear icon on the right that empties the field when touched.
 */
public class SearchAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    /**
     * Called when the field is touched outside the clear icon.
     */
    public interface OnTouchCallback {
        void onTouch();
    }

    /**
     * Called when the clear icon is touched.
     */
    public interface OnClearListener {
        void onClear();
    }

    private Drawable searchIcon;
    private Drawable imgClearButton;
    private boolean alwaysHideClearButton = false;

    private final OnClearListener onClearListener = () -> {
        if (getText() != null) {
            getText().clear();
        }
    };

    public SearchAutoCompleteTextView(Context context) {
        super(context);
        init();
    }

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SearchAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void init() {
        ThemeUtil.tintViewForMarshmallow(getContext(), this);
        setOnTouchListener((v, event) -> {
            // Only a touch on a shown clear icon is consumed; anything else reaches the field.
            if (isClearButtonShown() && event.getAction() == MotionEvent.ACTION_UP
                    && event.getX() > getWidth() - getPaddingRight() - imgClearButton.getIntrinsicWidth()) {
                onClearListener.onClear();
                return true;
            }
            return false;
        });
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearButton();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Sets the search icon on the left and prepares the clear icon.
     *
     * @param useMenuColor true for icons in the account's menu color (search bars on the themed
     *                     header), false for black icons
     */
    public void initSearchIcon(boolean useMenuColor) {
        if (useMenuColor) {
            searchIcon = XVFontIcons.getMenuIcon(XVFontIcons.search);
            imgClearButton = XVFontIcons.getMenuIcon(XVFontIcons.closeCircle)
                    .sizePx(getResources().getDimensionPixelSize(R.dimen.form_font_clear_icon_size));
        } else {
            searchIcon = XVFontIcons.getBlackIcon(XVFontIcons.search);
            imgClearButton = XVFontIcons.getBlackIcon(XVFontIcons.closeCircle)
                    .sizePx(getResources().getDimensionPixelSize(R.dimen.form_font_clear_icon_size));
        }
        updateClearButton();
    }

    public void setAlwaysHideClearButton(boolean alwaysHideClearButton) {
        this.alwaysHideClearButton = alwaysHideClearButton;
        updateClearButton();
    }

    private boolean isClearButtonShown() {
        return imgClearButton != null && !alwaysHideClearButton && getText() != null && getText().length() > 0;
    }

    private void updateClearButton() {
        if (searchIcon == null) {
            return;
        }
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null,
                isClearButtonShown() ? imgClearButton : null, null);
    }
}
