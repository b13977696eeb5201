package com.mivenia.android.lib_base_data.auth.domain.storage

/**
 * Each setter writes via apply(). A null value removes the key.
 */
class EncryptedSandboxStorage(private val authStorage: SharedPrefsSandboxStorage) : SandboxStorage {

    override var sandboxUuid: String?
        get() = authStorage.prefs.getString("SHARED_PREFS_UUID_SANDBOX", null)
        set(value) { authStorage.prefs.edit().putString("SHARED_PREFS_UUID_SANDBOX", value).apply() }

    override var superSandboxUserEmail: String?
        get() = authStorage.prefs.getString("SUPER_SANDBOX_USER_EMAIL", null)
        set(value) { authStorage.prefs.edit().putString("SUPER_SANDBOX_USER_EMAIL", value).apply() }

    override var superSandboxUserRefreshToken: String?
        get() = authStorage.prefs.getString("SUPER_SANDBOX_USER_REFRESH_TOKEN", null)
        set(value) { authStorage.prefs.edit().putString("SUPER_SANDBOX_USER_REFRESH_TOKEN", value).apply() }
}
