/*
 * Holds a color theme as color ints for the header, highlight text, buttons, header menu states
 * and links, plus four optional accent colors and a theme name. The no-arg constructor seeds the
 * accents from app color resources. The copy constructor copies every color from another instance
 * and attaches a new name. Equality and hashing look only at the six int colors, so two themes
 * that differ only in accents or name are equal.
 */
package com.mivenia.android.lib_base_data.network.response;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.R;

public class ThemeAttributes {

    /**
     * Resolved from the application each time an instance is created, so the app context must
     * exist before any ThemeAttributes is built. Field initializers run before either constructor
     * body.
     */
    private Context context = BaseDataApplication.Companion.getAppContext();

    public int headerBgColor;
    public int highlightTextColor;
    public int buttonBgColor;
    public int headerMenuColor;
    public int headerMenuHoverColor;
    public int linkColor;
    @Nullable public Integer accentColorOne;
    @Nullable public Integer accentColorTwo;
    @Nullable public Integer accentColorThree;
    @Nullable public Integer accentColorFour;

    @Nullable public String themeName;

    public ThemeAttributes() {
        // Set default values for accent colors. These will be overwritten if available
        accentColorOne = ContextCompat.getColor(context, R.color.defaultAccentColorOne);
        accentColorTwo = ContextCompat.getColor(context, R.color.defaultAccentColorTwo);
        accentColorThree = ContextCompat.getColor(context, R.color.defaultAccentColorThree);
        accentColorFour = ContextCompat.getColor(context, R.color.defaultAccentColorFour);
    }

    /**
     * Copies every field directly, null accents included, and makes no color resource lookups.
     */
    public ThemeAttributes(ThemeAttributes colorTheme, @Nullable String themeName) {
        this.headerBgColor = colorTheme.headerBgColor;
        this.highlightTextColor = colorTheme.highlightTextColor;
        this.buttonBgColor = colorTheme.buttonBgColor;
        this.headerMenuColor = colorTheme.headerMenuColor;
        this.headerMenuHoverColor = colorTheme.headerMenuHoverColor;
        this.linkColor = colorTheme.linkColor;
        this.accentColorOne = colorTheme.accentColorOne;
        this.accentColorTwo = colorTheme.accentColorTwo;
        this.accentColorThree = colorTheme.accentColorThree;
        this.accentColorFour = colorTheme.accentColorFour;
        this.themeName = themeName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ThemeAttributes that = (ThemeAttributes) o;

        if (headerBgColor != that.headerBgColor) return false;
        if (highlightTextColor != that.highlightTextColor) return false;
        if (buttonBgColor != that.buttonBgColor) return false;
        if (headerMenuColor != that.headerMenuColor) return false;
        if (headerMenuHoverColor != that.headerMenuHoverColor) return false;
        return linkColor == that.linkColor;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31 multiplier. With headerBgColor 1 and the rest 0, the result is 31^5 =
        // 28629151. Int overflow wraps silently.
        int result = headerBgColor;
        result = 31 * result + highlightTextColor;
        result = 31 * result + buttonBgColor;
        result = 31 * result + headerMenuColor;
        result = 31 * result + headerMenuHoverColor;
        result = 31 * result + linkColor;
        return result;
    }
}
