package com.mivenia.android.lib_base_data.util.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.core.view.ViewCompat;
import androidx.core.widget.CompoundButtonCompat;

import com.mivenia.android.lib_base_data.util.SystemUtils;

/**
 * Applies the account theme (AccountThemeConfig) to widgets whose colours come from the app theme
 * and so do not pass through ThemedResources. The "ForMarshmallow" helpers act from Marshmallow
 * on, where Resources.getColor resolves against a theme.
 */
public class ThemeUtil {

    /**
     * Tints a widget with the account accent (button background) colour: the button of a
     * CompoundButton (radio, checkbox, switch), the background of an edit text or any other widget
     * (spinner, ...), the text of a plain button (e.g. dialog buttons).
     */
    public static void tintViewForMarshmallow(Context context, View view) {
        if (!SystemUtils.hasMarshmallow()) return;

        int color = AccountThemeConfig.getInstance().getButtonBgColor();
        ColorStateList colorStateList = ColorStateList.valueOf(color);
        if (view instanceof CompoundButton) {
            CompoundButtonCompat.setButtonTintList((CompoundButton) view, colorStateList);
        } else if (view instanceof EditText) {
            ViewCompat.setBackgroundTintList(view, colorStateList);
        } else if (view instanceof Button) {
            ((Button) view).setTextColor(color);
        } else {
            ViewCompat.setBackgroundTintList(view, colorStateList);
        }
    }

    /**
     * Reads the colour resource given to attr (of the styleable) in the layout and sets it as the
     * text colour, resolved through the context's resources so a themed colour applies.
     */
    public static void applyCustomAttrColorForMarshmallow(Context context, AttributeSet attrs, int[] styleable, int attr, View view) {
        if (!SystemUtils.hasMarshmallow()) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, styleable);
        int colorResId = typedArray.getResourceId(attr, 0);
        typedArray.recycle();

        if (colorResId != 0 && view instanceof TextView) {
            ((TextView) view).setTextColor(context.getResources().getColor(colorResId, context.getTheme()));
        }
    }

    /**
     * Tints the progress indicator with the account accent colour.
     */
    public static void tintProgressBar(Context context, ProgressBar progressBar) {
        ColorStateList colorStateList = ColorStateList.valueOf(AccountThemeConfig.getInstance().getButtonBgColor());
        progressBar.setIndeterminateTintList(colorStateList);
        progressBar.setProgressTintList(colorStateList);
    }

    public static void tintImageView(ImageView imageView, @ColorInt int color) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
    }

    public static void tintDrawable(Drawable drawable, @ColorInt int color) {
        DrawableCompat.setTint(drawable, color);
    }

    /**
     * A ripple in rippleColor over a flat normalColor background; the content also serves as mask.
     */
    public static Drawable getAdaptiveRippleDrawable(@ColorInt int normalColor, @ColorInt int rippleColor) {
        return new RippleDrawable(ColorStateList.valueOf(rippleColor), new ColorDrawable(normalColor), null);
    }
}
