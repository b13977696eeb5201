package com.mivenia.android.ui.view;

import android.graphics.Color;

public class ViewUtils {

    /*
     * Utility methods
     */

    public static int getColorFromStyles(String color) {
        // Expects a hex color value without the leading '#'
        return Color.parseColor("#" + color);
    }
}
