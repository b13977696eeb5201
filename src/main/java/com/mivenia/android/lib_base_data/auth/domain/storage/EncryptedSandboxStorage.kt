/*
 * Implements SandboxStorage by keeping a sandbox UUID and a super sandbox user's email and refresh
 * token as nullable strings in the SharedPreferences of a SharedPrefsSandboxStorage. Each getter
 * returns null when its key is absent, and each setter writes with apply().
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

class EncryptedSandboxStorage(private val prefsStorage: SharedPrefsSandboxStorage) : SandboxStorage {

    override fun getSandboxUuid(): String? = prefsStorage.prefs.getString("SHARED_PREFS_UUID_SANDBOX", null)
    override fun setSandboxUuid(value: String?) { prefsStorage.prefs.edit().putString("SHARED_PREFS_UUID_SANDBOX", value).apply() }

    override fun getSuperSandboxUserEmail(): String? = prefsStorage.prefs.getString("SUPER_SANDBOX_USER_EMAIL", null)
    override fun setSuperSandboxUserEmail(value: String?) { prefsStorage.prefs.edit().putString("SUPER_SANDBOX_USER_EMAIL", value).apply() }

    override fun getSuperSandboxUserRefreshToken(): String? = prefsStorage.prefs.getString("SUPER_SANDBOX_USER_REFRESH_TOKEN", null)
    override fun setSuperSandboxUserRefreshToken(value: String?) { prefsStorage.prefs.edit().putString("SUPER_SANDBOX_USER_REFRESH_TOKEN", value).apply() }
}
