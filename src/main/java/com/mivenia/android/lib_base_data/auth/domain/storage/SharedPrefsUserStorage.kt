/*
 * Persists user data in SharedPreferences behind UserStorage: id, display name, super admin flag,
 * assumed role id and type, a hashed password and a set of feature strings. Each getter and setter
 * forwards to a private property delegated to a pref helper with a fixed key. The string, boolean
 * or string set helper is chosen by the value type.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.booleanDefaultFalsePref
import com.mivenia.android.lib_base_data.util.stringPref
import com.mivenia.android.lib_base_data.util.stringSetPref

class SharedPrefsUserStorage(val prefs: SharedPreferences) : UserStorage {
    private var userIdPref: String? by stringPref("USER_ID", prefs)
    override fun getUserId(): String? = userIdPref
    override fun setUserId(userId: String?) { userIdPref = userId }
    /**
     * The first and last name is stored under ACCOUNT_USERNAME; that key, not the property name,
     * is what finds values already saved.
     */
    private var firstAndLastNamePref: String? by stringPref("ACCOUNT_USERNAME", prefs)
    override fun getFirstAndLastName(): String? = firstAndLastNamePref
    override fun setFirstAndLastName(firstAndLastName: String?) { firstAndLastNamePref = firstAndLastName }
    /**
     * The flag is stored under IS_ADMIN. Its type is nullable Boolean even though the helper is
     * booleanDefaultFalsePref.
     */
    private var isSuperAdminPref: Boolean? by booleanDefaultFalsePref("IS_ADMIN", prefs)
    override fun isSuperAdmin(): Boolean? = isSuperAdminPref
    override fun setSuperAdmin(isSuperAdmin: Boolean?) { isSuperAdminPref = isSuperAdmin }
    private var assumedRoleIdPref: String? by stringPref("ASSUMED_ROLE_ID", prefs)
    override fun getAssumedRoleId(): String? = assumedRoleIdPref
    override fun setAssumedRoleId(assumedRoleId: String?) { assumedRoleIdPref = assumedRoleId }

    private var assumedRoleTypePref: String? by stringPref("ASSUMED_ROLE_TYPE", prefs)
    override fun getAssumedRoleType(): String? = assumedRoleTypePref
    override fun setAssumedRoleType(assumedRoleType: String?) { assumedRoleTypePref = assumedRoleType }

    private var hashedPasswordPref: String? by stringPref("HASHED_PASSWORD", prefs)
    override fun getHashedPassword(): String? = hashedPasswordPref
    override fun setHashedPassword(hashedPassword: String?) { hashedPasswordPref = hashedPassword }

    /**
     * Features are held as a Set, so the same feature string cannot be stored twice.
     */
    private var featuresPref: Set<String>? by stringSetPref("USER_FEATURES", prefs)
    override fun getFeatures(): Set<String>? = featuresPref
    override fun setFeatures(features: Set<String>?) { featuresPref = features }
}
