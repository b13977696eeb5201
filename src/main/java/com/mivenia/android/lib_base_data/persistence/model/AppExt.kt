/*
 * Extension helpers on `App` that decide admin status and whether enhanced dashboards are allowed,
 * based on the app's actions and preferences plus a debug flag in user settings.
 */
package com.mivenia.android.lib_base_data.persistence.model

import android.content.Context
import com.mivenia.android.lib_base_data.R
import com.mivenia.android.lib_base_data.auth.UserSettingsManager

/**
 * A null or empty list, or one where no app has the admin action, yields false.
 */
fun List<App>?.isAppAdminInAnyApp(): Boolean {
    return this?.filter { app ->
        app.hasAppAdminAction()
    }?.isNotEmpty() ?: false
}

fun App?.isEnhancedDashboardPermitted(context: Context?): Boolean {
    // The debug flag is read only when a context is given, and defaults to false.
    val isDebugEnhancedDashboardEnabled = context?.let {
        UserSettingsManager.getSharedPreferences(it).getBoolean(
            it.resources.getString(R.string.debug_settings_enhanced_dashboard_key),
            false
        )
    } ?: false

    // enhanced dashboards are shown when superadmin is the only action, the user is app admin,
    // the debug setting is on, or the app has the preference
    return this?.let {
        // A null `App` returns false even when the debug flag is on.
        when {
            getHasOnlySuperAdminAction() || it.hasAppAdminAction() || isDebugEnhancedDashboardEnabled -> true
            getHasEnhancedDashboardPreference() -> true
            else -> false
        }
    } ?: false
}

fun App.getHasEnhancedDashboardPreference(): Boolean {
    return hasMatchingPreference(listOf("ENHANCED_DASHBOARD"))
}

fun App.getHasHideGoToSearchPreference(): Boolean {
    return hasMatchingPreference(listOf("HIDE_SEARCH"))
}

fun App.getHasOnlySuperAdminAction(): Boolean {
    val actions = actions
    // True only when there is exactly one action and `hasMatchingAction` reports SUPERADMIN.
    return actions != null && actions.size == 1 && hasMatchingAction(listOf("SUPERADMIN"))
}

fun App.hasMatchingPreference(preferences: List<String>): Boolean {
    // Null preferences yield false; otherwise true if any preference value appears in the given
    // list.
    return this.preferences?.any { preferences.contains(it.preference) } ?: false
}
