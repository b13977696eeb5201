package com.mivenia.android.lib_base_ui.widgets;

import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;

/**
 * Implemented by widgets whose background and text color can be restyled at runtime.
 */
public interface Stylable {

    /**
     * Sets a custom background drawable.
     * @param drawable the drawable to use as background
     */
    void setCustomBackground(Drawable drawable);

    /**
     * Resets the background.
     *
     * @param resId    The identifier of the background resource
     * @param scaleType The scale type to apply
     */
    void resetBackground(int resId, int scaleType);

    /**
     * Sets the text color.
     *
     * @param color Color to be set for the text values
     */
    void setTextColor(@ColorInt int color);
}
