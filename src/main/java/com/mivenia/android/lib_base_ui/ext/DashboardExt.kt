/*
 * Helpers that prepare a Dashboard's shortcut containers for display and resolve their accent
 * colors. Each container gets a DashboardShortcutPosition that cycles through the enum values, and
 * blank names get numbered defaults. A position's color comes from the account theme when the
 * theme has one for it, otherwise from its default color resource.
 */
package com.mivenia.android.lib_base_ui.ext

import android.content.Context
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.mivenia.android.lib_base_data.ext.isShortcutContainer
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.enums.DashboardShortcutPosition
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElementType
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.R
import com.mivenia.android.lib_base_ui.theme.getAccentColors

fun Dashboard.formatEmptyShortcutNames() {
    // Numbering counts only unnamed containers, so if the second and fourth containers are blank
    // they become "Shortcuts 1" and "Shortcuts 2".
    dashboardElements.filter { it.isShortcutContainer && it.name.isNullOrBlank() }.forEachIndexed { index, dashboardElement ->
        dashboardElement.name = "Shortcuts ${index + 1}"
    }
}

@ColorInt
fun DashboardShortcutPosition.getAccentColor(context: Context): Int {
    val index = DashboardShortcutPosition.valueOf(this.name).ordinal
    val accentThemeConfig = AccountThemeConfig.getInstance()

    // The ordinal indexes the theme's accent list; with three theme colors, positions from ordinal
    // 3 onward use defaultAccentColorRes.
    return if (index in 0 until accentThemeConfig.accentColors.size) {
        accentThemeConfig.accentColors[index]
    } else {
        ContextCompat.getColor(context, this.defaultAccentColorRes)
    }
}

fun Dashboard.setColorForShortcuts(context: Context) {
    // Only the array's length is used: with 3 entries, containers 0 to 4 get positions 0, 1, 2, 0,
    // 1.
    val darkThemes = context.resources.getStringArray(R.array.dashboard_shortcut_button_no_theme_background)
    dashboardElements
            .filter { it.isShortcutContainer }
            .forEachIndexed { index, dashboardElement ->
                dashboardElement.dashboardShortcutPosition = DashboardShortcutPosition.values()[index % darkThemes.size]
            }
}

fun Dashboard.setDashboardContentElementType(dashboardContentElementType: DashboardContentElementType) =
    dashboardElements?.run {
        // Sets the type on every element, not only on shortcut containers.
        this.forEach { it.dashboardContentElementType = dashboardContentElementType }
    }

fun Dashboard.updateShortcuts(context: Context) {
    setColorForShortcuts(context)
    formatEmptyShortcutNames()
}

/**
 * Read again from the theme attributes on each access.
 */
val AccountThemeConfig.accentColors: List<Int>
    get() = mThemeAttributes.getAccentColors()
