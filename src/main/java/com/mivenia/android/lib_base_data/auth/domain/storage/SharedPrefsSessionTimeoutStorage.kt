package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.longPref

class SharedPrefsSessionTimeoutStorage (val prefs: SharedPreferences) : SessionTimeoutStorage {
    override var sessionTimeoutMillis: Long? by longPref("SESSION_TIMEOUT_IN_MILL_SEC", prefs)
    override var lastUserInteraction: Long? by longPref("LAST_USER_INTERACTION", prefs)

    fun clearPrefs() {
        // These keys must stay identical to the delegate keys above. apply() updates memory at
        // once and disk later.
        prefs.edit()
            .remove("SESSION_TIMEOUT_IN_MILL_SEC")
            .remove("LAST_USER_INTERACTION")
            .apply()
    }
}
