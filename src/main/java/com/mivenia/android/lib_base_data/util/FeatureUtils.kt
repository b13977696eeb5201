/*
 * Answers feature-flag checks against the feature list of the current session's account, with
 * shortcuts for two named features.
 */
package com.mivenia.android.lib_base_data.util

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager

object FeatureUtils {
    fun isFeatureEnabled(name: String): Boolean {
        // Returns true at the first entry with a matching name, enabled exactly true and isExpired
        // not true (null counts as not expired). A null list or no match returns false.
        SessionCoordinatorManager.instance.userCoordinator.accountFeatures?.forEach {
            if (it.name == name && it.enabled == true && it.isExpired != true) {
                return true
            }
        }

        return false
    }

    fun isMapsEnabled(): Boolean {
        return isFeatureEnabled("map_view")
    }

    fun isSandboxEnabled(): Boolean {
        return isFeatureEnabled("sandbox")
    }
}
