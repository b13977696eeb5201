/*
 * Tints a button with the account theme color when constructed, and its disable method swaps that
 * tint for gray.
 */
package com.mivenia.android.lib_base_ui.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig;

/**
 * A button whose background is tinted with the account theme's button color, keeping the rest
 * of its existing styling.
 *
 *
 */
public class XVButton extends AppCompatButton {

    public XVButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    public XVButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public XVButton(Context context) {
        super(context);
        init();
    }

    private void init() {
        // Skipped in the layout editor preview, so the account theme singleton is not read there.
        if (!isInEditMode()) {
            int color = AccountThemeConfig.getInstance().getButtonBgColor();
            // A configured color of 0 is treated as none, leaving the button's existing background
            // tint unchanged.
            if (color != 0) {
                setSupportBackgroundTintList(ColorStateList.valueOf(color));
            }
        }
    }

    /**
     * Overrides the theme tint with gray in addition to disabling clicks.
     */
    public void disable() {
        setEnabled(false);
        setSupportBackgroundTintList(ColorStateList.valueOf(Color.GRAY));
    }
}
