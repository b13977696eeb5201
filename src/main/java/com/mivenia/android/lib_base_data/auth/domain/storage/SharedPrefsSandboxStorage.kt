package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.stringPref

class SharedPrefsSandboxStorage(val prefs: SharedPreferences) : SandboxStorage {
    /**
     * This key is distinct from SHARED_PREFS_UUID in the auth storage, so sandbox and regular ids
     * never collide.
     */
    override var sandboxUuid: String? by stringPref("SHARED_PREFS_UUID_SANDBOX", prefs)
    override var superSandboxUserRefreshToken: String? by stringPref("SUPER_SANDBOX_USER_REFRESH_TOKEN", prefs)
    override var superSandboxUserEmail: String? by stringPref("SUPER_SANDBOX_USER_EMAIL", prefs)
}
