/*
 * Theme color helpers. The flow navigation button color is picked by matching the account theme
 * name against four fixed name lists, each tied to one accent color. The Resources helpers resolve
 * fixed color resources against an activity's theme.
 */
package com.mivenia.android.lib_base_ui.theme

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.mivenia.android.lib_base_data.network.response.ThemeAttributes
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.R

/**
 * Names are matched exactly and case-sensitively against themeName. A name should appear in only
 * one list, because the first matching branch in getFlowNavigationButtonThemeColor wins.
 */
val accentColorOneFabThemes = listOf(
        "Autumn",
        "Firetruck",
        "Red and Gray",
        "Shades of Blue",
        "Dark with Orange",
        "Dark with Blue",
        "Dark with Purple",
        "Dark with Green",
        "Dark with Red"
)

val accentColorTwoFabThemes = listOf("Vintage")

val accentColorThreeFabThemes = listOf(
        "Light with Blue",
        "Light with Purple"
)

val accentColorFourFabThemes = listOf(
        "Olive",
        "Light with Orange",
        "Light with Green",
        "Light with Red"
)

@ColorInt
fun AccountThemeConfig.getFlowNavigationButtonThemeColor(context: Context): Int {
    // this will be the value if none of the specific themes are found
    val default = ContextCompat.getColor(context, R.color.defaultAccentColorThree)
    // Example: theme "Vintage" yields accentColorTwo. If that attribute is null, or the name is
    // null or in no list, the result falls back to the defaultAccentColorThree resource.
    return when (getThemeName()) {
        in accentColorOneFabThemes -> mThemeAttributes.accentColorOne
        in accentColorTwoFabThemes -> mThemeAttributes.accentColorTwo
        in accentColorThreeFabThemes -> mThemeAttributes.accentColorThree
        in accentColorFourFabThemes -> mThemeAttributes.accentColorFour
        else -> default //Generic theme
    } ?: default
}

fun AccountThemeConfig.getThemeName() = mThemeAttributes.themeName

/**
 * Keeps the one-to-four order but drops nulls, so indexes shift when a color is missing. For
 * example, if only colors two and four are set, the result has two elements.
 */
fun ThemeAttributes.getAccentColors(): List<Int> =
        listOfNotNull(accentColorOne, accentColorTwo, accentColorThree, accentColorFour)

/**
 * Each helper below resolves its resource through the activity's theme, so colors defined by theme
 * attributes follow that activity's current theme.
 */
fun Resources.getTitleTextColor(activity: Activity): Int =
        getColor(R.color.xv__menu_foreground, activity.theme)

fun Resources.getDefaultTextColor(activity: Activity): Int =
        getColor(R.color.xv__accent, activity.theme)

fun Resources.getOfflineOverlayColor(activity: Activity): Int =
        getColor(R.color.dashboard_offline_overlay, activity.theme)

fun Resources.getSubtitleColor(activity: Activity): Int =
        getColor(R.color.form_field_button, activity.theme)

fun Resources.getShortcutSubTitleColor(activity: Activity): Int =
        getColor(R.color.dashboard_description_text, activity.theme)

fun Resources.getDefaultBorderColor(activity: Activity): Int =
        getColor(R.color.dashboard_border, activity.theme)

fun Resources.getOfflineBorderColor(activity: Activity): Int =
        getColor(R.color.dashboard_offline_border, activity.theme)

fun Resources.getOfflineIconColor(activity: Activity): Int =
        getColor(R.color.dashboard_offline_cloud_icon, activity.theme)

fun Resources.getOfflineTextColor(activity: Activity): Int =
        getColor(R.color.offline_shortcut_gray, activity.theme)
