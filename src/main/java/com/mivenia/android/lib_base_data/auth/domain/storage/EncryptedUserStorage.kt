/*
 * Implements UserStorage over the SharedPreferences of a SharedPrefsUserStorage, keeping the user
 * id, name, feature set, assumed role and a hashed password under literal keys. The super-admin
 * flag is the one value not stored in preferences here: it is read once from the wrapped storage
 * at construction and afterwards lives only in this object's field.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

class EncryptedUserStorage(
    private val authStorage: SharedPrefsUserStorage
) : UserStorage {

    override fun getUserId(): String? = authStorage.prefs.getString("USER_ID", null)
    override fun setUserId(value: String?) { authStorage.prefs.edit().putString("USER_ID", value).apply() }

    override fun getFirstAndLastName(): String? = authStorage.prefs.getString("ACCOUNT_USERNAME", null)
    override fun setFirstAndLastName(value: String?) { authStorage.prefs.edit().putString("ACCOUNT_USERNAME", value).apply() }

    /**
     * An absent key yields a new empty set rather than null.
     */
    override fun getFeatures(): Set<String>? = authStorage.prefs.getStringSet("USER_FEATURES", HashSet())
    override fun setFeatures(value: Set<String>?) { authStorage.prefs.edit().putStringSet("USER_FEATURES", value).apply() }

    override fun getAssumedRoleId(): String? = authStorage.prefs.getString("ASSUMED_ROLE_ID", null)
    override fun setAssumedRoleId(value: String?) { authStorage.prefs.edit().putString("ASSUMED_ROLE_ID", value).apply() }

    override fun getAssumedRoleType(): String? = authStorage.prefs.getString("ASSUMED_ROLE_TYPE", null)
    override fun setAssumedRoleType(value: String?) { authStorage.prefs.edit().putString("ASSUMED_ROLE_TYPE", value).apply() }

    /**
     * Read from the wrapped storage once; setSuperAdmin changes only this field and does not write
     * back to authStorage.
     */
    private var isSuperAdminValue: Boolean? = authStorage.isSuperAdmin()
    override fun isSuperAdmin(): Boolean? = isSuperAdminValue
    override fun setSuperAdmin(isSuperAdmin: Boolean?) { isSuperAdminValue = isSuperAdmin }

    /**
     * Unlike the other getters, this one returns an empty string rather than null when the key is
     * absent.
     */
    override fun getHashedPassword(): String? = authStorage.prefs.getString("HASHED_PASSWORD", "")
    override fun setHashedPassword(value: String?) { authStorage.prefs.edit().putString("HASHED_PASSWORD", value).apply() }

    fun clearHashedPasswordPref() {
        authStorage.prefs.edit()
            .remove("HASHED_PASSWORD")
            .apply()
    }

    /**
     * Leaves HASHED_PASSWORD in place; clearHashedPasswordPref removes it separately.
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
