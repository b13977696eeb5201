/*
 * Pairs a theme name and a company string with the theme's ThemeAttributes colors.
 */
package com.mivenia.android.lib_base_data.network.response;

public class ThemeResponse {
    public String themeName;
    public String company;
    public ThemeAttributes themeAttributes;
}
