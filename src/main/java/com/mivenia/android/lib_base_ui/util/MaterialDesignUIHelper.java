/*
 * Gives a view a touch background. When SystemUtils reports Lollipop support it uses a ripple that
 * ThemeUtil builds from the normal and ripple colors. Otherwise it uses the flat normal color with
 * no pressed feedback.
 */
package com.mivenia.android.lib_base_ui.util;

import android.view.View;

import androidx.annotation.ColorInt;
import androidx.cardview.widget.CardView;

import com.mivenia.android.lib_base_data.util.SystemUtils;
import com.mivenia.android.lib_base_data.util.theme.ThemeUtil;

public class MaterialDesignUIHelper {

    public static void applyLollipopRippleBackground(View view, @ColorInt int normalColor, @ColorInt int rippleColor) {
        if (SystemUtils.hasLollipop()) {
            //use the ripple
            view.setBackground(ThemeUtil.getAdaptiveRippleDrawable(normalColor, rippleColor));
        } else {
            //just set the flat color
            if (view instanceof CardView) {
                ((CardView) view).setCardBackgroundColor(normalColor);
            } else {
                view.setBackgroundColor(normalColor);
            }
        }
    }

}
