/*
 * Stores a session timeout length in milliseconds and the time of the last user interaction as
 * Long preferences behind SessionTimeoutStorage. clearPrefs can drop both at once.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.longPref

class SharedPrefsSessionTimeoutStorage (val prefs: SharedPreferences) : SessionTimeoutStorage {
    private var sessionTimeoutMillisPref: Long? by longPref("SESSION_TIMEOUT_IN_MILL_SEC", prefs)
    override fun getSessionTimeoutMillis(): Long? = sessionTimeoutMillisPref
    override fun setSessionTimeoutMillis(sessionTimeoutMillis: Long?) { sessionTimeoutMillisPref = sessionTimeoutMillis }
    private var lastUserInteractionPref: Long? by longPref("LAST_USER_INTERACTION", prefs)
    override fun getLastUserInteraction(): Long? = lastUserInteractionPref
    override fun setLastUserInteraction(lastUserInteraction: Long?) { lastUserInteractionPref = lastUserInteraction }

    /**
     * Removes both keys in one edit, leaving other entries in prefs untouched. apply changes
     * memory at once and writes to disk in the background. These literals must match the delegate
     * keys above.
     */
    fun clearPrefs() {
        prefs.edit()
            .remove("SESSION_TIMEOUT_IN_MILL_SEC")
            .remove("LAST_USER_INTERACTION")
            .apply()
    }
}
