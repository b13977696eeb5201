/*
 * Installs a BadgeDrawerArrowDrawable as the toggle's arrow at construction and keeps it in a
 * field, so that setBadgeEnabled later switches the badge on that same drawable.
 */
package com.mivenia.android.ui.navigation.badge

import android.app.Activity
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout

/**
 * An [ActionBarDrawerToggle] whose arrow is a [BadgeDrawerArrowDrawable], so the hamburger icon can
 * carry a badge.
 */
open class BadgeDrawerToggle(
    activity: Activity?,
    drawerLayout: DrawerLayout?,
    toolbar: Toolbar?,
    @StringRes openDrawerContentDescRes: Int,
    @StringRes closeDrawerContentDescRes: Int,
    badgeEnabled: Boolean
) : ActionBarDrawerToggle(
    activity,
    drawerLayout,
    toolbar,
    openDrawerContentDescRes,
    closeDrawerContentDescRes
) {

    /**
     * The toolbar's context is used when a toolbar is given, otherwise the activity's.
     */
    private val badgeDrawable = BadgeDrawerArrowDrawable(toolbar?.context ?: activity)

    init {
        badgeDrawable.enabled = badgeEnabled
        // From here on the toggle draws this drawable, already holding the initial badge state.
        drawerArrowDrawable = badgeDrawable
    }

    /**
     * This only sets the drawable's flag; no redraw is requested here.
     */
    fun setBadgeEnabled(enabled: Boolean) {
        badgeDrawable.enabled = enabled
    }

}
