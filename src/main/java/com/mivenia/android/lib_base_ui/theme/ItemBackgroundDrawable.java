/*
 * Builds a two-state background from one color: the pressed state shows a darker shade, and every
 * other state shows the color as given.
 */
package com.mivenia.android.lib_base_ui.theme;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;

public class ItemBackgroundDrawable extends StateListDrawable {

    private static final float DARK_ACCENT_PERCENTAGE = 0.85f;

    public ItemBackgroundDrawable(int color) {
        // The pressed entry is added first because StateListDrawable uses the first entry whose
        // state set matches.
        addState(new int[]{android.R.attr.state_pressed},
                new ColorDrawable(getDarkColor(color)));
        addState(new int[]{-android.R.attr.state_pressed},
                new ColorDrawable(color));
    }

    /**
     * Scales each RGB channel by 0.85 and truncates, so red 200 becomes 170. Alpha is not carried
     * over, so the result is always opaque.
     */
    private int getDarkColor(int color) {
        int red = (int) (Color.red(color) * DARK_ACCENT_PERCENTAGE);
        int green = (int) (Color.green(color) * DARK_ACCENT_PERCENTAGE);
        int blue = (int) (Color.blue(color) * DARK_ACCENT_PERCENTAGE);

        return Color.rgb(red, green, blue);
    }
}
