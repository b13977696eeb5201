/*
 * Implements AccountStorage by reading and writing four nullable strings directly in the
 * SharedPreferences exposed by a SharedPrefsAccountStorage, using the key names from its Keys
 * object. Because the keys are shared, values written here are the same entries that
 * SharedPrefsAccountStorage reads, and the reverse also holds. Each setter queues its write with
 * apply(), so the disk write may still be pending when the call returns.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

class EncryptedAccountStorage(
    private val prefsStorage: SharedPrefsAccountStorage
) : AccountStorage {

    override fun getAccountId(): String? = prefsStorage.prefs.getString(SharedPrefsAccountStorage.Keys.ACCOUNT_ID, null)
    /**
     * Passing null to putString removes the key, so the getter then returns its null default.
     */
    override fun setAccountId(value: String?) { prefsStorage.prefs.edit().putString(SharedPrefsAccountStorage.Keys.ACCOUNT_ID, value).apply() }

    override fun getPrimaryAccountId(): String? = prefsStorage.prefs.getString(SharedPrefsAccountStorage.Keys.PRIMARY_ACCOUNT_ID, null)
    override fun setPrimaryAccountId(value: String?) { prefsStorage.prefs.edit().putString(SharedPrefsAccountStorage.Keys.PRIMARY_ACCOUNT_ID, value).apply() }

    override fun getAccountEmail(): String? = prefsStorage.prefs.getString(SharedPrefsAccountStorage.Keys.ACCOUNT_EMAIL, null)
    override fun setAccountEmail(value: String?) { prefsStorage.prefs.edit().putString(SharedPrefsAccountStorage.Keys.ACCOUNT_EMAIL, value).apply() }

    override fun getAccountDisplayName(): String? = prefsStorage.prefs.getString(SharedPrefsAccountStorage.Keys.ACCOUNT_DISPLAY_NAME, null)
    override fun setAccountDisplayName(value: String?) { prefsStorage.prefs.edit().putString(SharedPrefsAccountStorage.Keys.ACCOUNT_DISPLAY_NAME, value).apply() }

    /**
     * Removes only the four account keys in one batched edit and leaves other keys in the same
     * preferences file alone.
     */
    fun clearPrefs() {
        prefsStorage.prefs.edit()
            .remove(SharedPrefsAccountStorage.Keys.ACCOUNT_ID)
            .remove(SharedPrefsAccountStorage.Keys.PRIMARY_ACCOUNT_ID)
            .remove(SharedPrefsAccountStorage.Keys.ACCOUNT_EMAIL)
            .remove(SharedPrefsAccountStorage.Keys.ACCOUNT_DISPLAY_NAME)
            .apply()
    }
}
