package com.mivenia.android.lib_base_data.auth.domain.storage

class EncryptedUserStorage(
    private val authStorage: SharedPrefsUserStorage
) : UserStorage {

    override var userId: String?
        get() = authStorage.prefs.getString("USER_ID", null)
        set(value) { authStorage.prefs.edit().putString("USER_ID", value).apply() }

    override var firstAndLastName: String?
        get() = authStorage.prefs.getString("ACCOUNT_USERNAME", null)
        set(value) { authStorage.prefs.edit().putString("ACCOUNT_USERNAME", value).apply() }

    /**
     * Unset features read as an empty set. Per SharedPreferences rules, the returned set must not
     * be modified.
     */
    override var features: Set<String>?
        get() = authStorage.prefs.getStringSet("USER_FEATURES", HashSet())
        set(value) { authStorage.prefs.edit().putStringSet("USER_FEATURES", value).apply() }

    override var assumedRoleId: String?
        get() = authStorage.prefs.getString("ASSUMED_ROLE_ID", null)
        set(value) { authStorage.prefs.edit().putString("ASSUMED_ROLE_ID", value).apply() }

    override var assumedRoleType: String?
        get() = authStorage.prefs.getString("ASSUMED_ROLE_TYPE", null)
        set(value) { authStorage.prefs.edit().putString("ASSUMED_ROLE_TYPE", value).apply() }

    /**
     * Set once at construction. Unlike the other properties here, it is neither read from nor
     * written to prefs.
     */
    override var isSuperAdmin: Boolean? = authStorage.isSuperAdmin

    /**
     * Unset reads as an empty string, not null.
     */
    override var hashedPassword: String?
        get() = authStorage.prefs.getString("HASHED_PASSWORD", "")
        set(value) { authStorage.prefs.edit().putString("HASHED_PASSWORD", value).apply() }

    fun clearHashedPasswordPref() {
        authStorage.prefs.edit()
            .remove("HASHED_PASSWORD")
            .apply()
    }

    /**
     * HASHED_PASSWORD is not removed here. Only clearHashedPasswordPref removes it.
     */
    fun clearPrefs() {
        authStorage.prefs.edit()
            .remove("USER_ID")
            .remove("ACCOUNT_USERNAME")
            .remove("ASSUMED_ROLE_ID")
            .remove("ASSUMED_ROLE_TYPE")
            .remove("USER_FEATURES")
            .apply()
    }
}
