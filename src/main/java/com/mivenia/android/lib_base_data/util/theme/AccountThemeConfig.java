package com.mivenia.android.lib_base_data.util.theme;

import android.content.Context;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.network.response.ThemeAttributes;
import com.mivenia.android.lib_base_data.network.response.ThemeResponse;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide holder of the account's theme (from the themes endpoint). Until populate is called,
 * and for colours the theme leaves unset (0), the getters return the app's default colour
 * resources. reset() drops the theme, e.g. on logout or account switch.
 */
public class AccountThemeConfig {

    private static AccountThemeConfig instance;

    /**
     * Read directly by the Kotlin extensions in lib_base_ui (accent colours, theme name).
     */
    public ThemeAttributes mThemeAttributes;

    private String companyName;
    private boolean primaryColorConfigured = false;
    private boolean dirty = false;

    /**
     * Colour resource id -> account colour, used by ThemedResources to override resource colours.
     */
    private final Map<Integer, Integer> resIdColorMap = new HashMap<>();

    private AccountThemeConfig() {
        mThemeAttributes = new ThemeAttributes();
    }

    public static synchronized AccountThemeConfig getInstance() {
        if (instance == null) {
            instance = new AccountThemeConfig();
        }
        return instance;
    }

    /**
     * Forgets the current theme; the next getInstance() starts from the defaults.
     */
    public static synchronized void reset() {
        instance = null;
    }

    /**
     * Takes the theme from the server response. The theme name of the response is kept in the
     * attributes. dirty tells MainActivity that the theme must be re-applied (recreate).
     */
    public void populate(ThemeResponse themeResponse, boolean dirty) {
        if (themeResponse.themeAttributes != null) {
            mThemeAttributes = new ThemeAttributes(themeResponse.themeAttributes, themeResponse.themeName);
        } else {
            mThemeAttributes.themeName = themeResponse.themeName;
        }
        companyName = themeResponse.company;

        resIdColorMap.clear();
        resIdColorMap.put(R.color.colorPrimary, mThemeAttributes.headerBgColor);
        resIdColorMap.put(R.color.colorAccent, mThemeAttributes.buttonBgColor);
        resIdColorMap.put(R.color.xv__accent, mThemeAttributes.buttonBgColor);
        resIdColorMap.put(R.color.xv__menu_foreground, mThemeAttributes.headerMenuColor);

        primaryColorConfigured = mThemeAttributes.headerBgColor != 0;
        this.dirty = dirty;
    }

    @ColorInt
    private static int orDefault(Context context, int color, @ColorRes int defaultColorRes) {
        return color != 0 ? color : ContextCompat.getColor(context, defaultColorRes);
    }

    @ColorInt
    private static int orDefault(int color, @ColorRes int defaultColorRes) {
        return orDefault(BaseDataApplication.Companion.getAppContext(), color, defaultColorRes);
    }

    @ColorInt
    public int getPrimaryColor(Context context) {
        return orDefault(context, mThemeAttributes.headerBgColor, R.color.colorPrimary);
    }

    /**
     * Background of dialog headers: the primary (header) colour.
     */
    @ColorInt
    public int getPrimaryHeaderDialogColor(Context context) {
        return getPrimaryColor(context);
    }

    /**
     * Text and icons on a dialog header, drawn like the header menu.
     */
    @ColorInt
    public int getDialogHeaderTextColor() {
        return getMenuColor();
    }

    @ColorInt
    public int getButtonBgColor() {
        return orDefault(mThemeAttributes.buttonBgColor, R.color.xv__accent);
    }

    @ColorInt
    public int getMenuColor() {
        return orDefault(mThemeAttributes.headerMenuColor, R.color.default_header_menu_color);
    }

    @ColorInt
    public int getMenuHoverColor() {
        return orDefault(mThemeAttributes.headerMenuHoverColor, R.color.default_header_menu_color);
    }

    /**
     * Indicators and titles on the header (tabs, drawer toggle): the highlight colour, else the
     * menu colour.
     */
    @ColorInt
    public int getTabIndicatorColor() {
        return mThemeAttributes.highlightTextColor != 0 ? mThemeAttributes.highlightTextColor : getMenuColor();
    }

    public ThemeAttributes getThemeAttributes() {
        return mThemeAttributes;
    }

    public String getCompanyName() {
        return companyName;
    }

    /**
     * The dark themes are named "Dark with ..." (see ThemeExt in lib_base_ui).
     */
    public boolean isDarkTheme() {
        return mThemeAttributes.themeName != null && mThemeAttributes.themeName.startsWith("Dark");
    }

    public boolean isPrimaryColorConfigured() {
        return primaryColorConfigured;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    public Map<Integer, Integer> getResIdColorMap() {
        return resIdColorMap;
    }

    /** The given colour with its alpha component replaced (0-255). */
    @ColorInt
    public int changeAlpha(@ColorInt int color, int alpha) {
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
