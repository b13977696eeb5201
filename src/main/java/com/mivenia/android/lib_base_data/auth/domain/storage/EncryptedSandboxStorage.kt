package com.mivenia.android.lib_base_data.auth.domain.storage

/**
 * Each setter writes via apply(). A null value removes the key.
 */
class EncryptedSandboxStorage(private val authStorage: SharedPrefsSandboxStorage) : SandboxStorage {

    override fun getSandboxUuid(): String? = authStorage.prefs.getString("SHARED_PREFS_UUID_SANDBOX", null)
    override fun setSandboxUuid(value: String?) { authStorage.prefs.edit().putString("SHARED_PREFS_UUID_SANDBOX", value).apply() }

    override fun getSuperSandboxUserEmail(): String? = authStorage.prefs.getString("SUPER_SANDBOX_USER_EMAIL", null)
    override fun setSuperSandboxUserEmail(value: String?) { authStorage.prefs.edit().putString("SUPER_SANDBOX_USER_EMAIL", value).apply() }

    override fun getSuperSandboxUserRefreshToken(): String? = authStorage.prefs.getString("SUPER_SANDBOX_USER_REFRESH_TOKEN", null)
    override fun setSuperSandboxUserRefreshToken(value: String?) { authStorage.prefs.edit().putString("SUPER_SANDBOX_USER_REFRESH_TOKEN", value).apply() }
}
