/*
 * Keeps a sandbox UUID and a super sandbox user's refresh token and email in SharedPreferences
 * behind SandboxStorage. Each getter and setter forwards to a stringPref-delegated property with
 * its own key.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.stringPref

class SharedPrefsSandboxStorage(val prefs: SharedPreferences) : SandboxStorage {
    /**
     * The key differs from SHARED_PREFS_UUID in SharedPrefsAuthStorage, so the two UUIDs do not
     * overwrite each other even in one preferences file.
     */
    private var sandboxUuidPref: String? by stringPref("SHARED_PREFS_UUID_SANDBOX", prefs)
    override fun getSandboxUuid(): String? = sandboxUuidPref
    override fun setSandboxUuid(sandboxUuid: String?) { sandboxUuidPref = sandboxUuid }
    private var superSandboxUserRefreshTokenPref: String? by stringPref("SUPER_SANDBOX_USER_REFRESH_TOKEN", prefs)
    override fun getSuperSandboxUserRefreshToken(): String? = superSandboxUserRefreshTokenPref
    override fun setSuperSandboxUserRefreshToken(superSandboxUserRefreshToken: String?) { superSandboxUserRefreshTokenPref = superSandboxUserRefreshToken }
    private var superSandboxUserEmailPref: String? by stringPref("SUPER_SANDBOX_USER_EMAIL", prefs)
    override fun getSuperSandboxUserEmail(): String? = superSandboxUserEmailPref
    override fun setSuperSandboxUserEmail(superSandboxUserEmail: String?) { superSandboxUserEmailPref = superSandboxUserEmail }
}
