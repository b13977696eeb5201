package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.booleanDefaultFalsePref
import com.mivenia.android.lib_base_data.util.stringPref
import com.mivenia.android.lib_base_data.util.stringSetPref

class SharedPrefsUserStorage(val prefs: SharedPreferences) : UserStorage {
    override var userId: String? by stringPref("USER_ID", prefs)
    /**
     * Holds the first and last name under the ACCOUNT_USERNAME key. Keep the key so saved values
     * stay readable.
     */
    override var firstAndLastName: String? by stringPref("ACCOUNT_USERNAME", prefs)
    override var isSuperAdmin: Boolean? by booleanDefaultFalsePref("IS_ADMIN", prefs)
    override var assumedRoleId: String? by stringPref("ASSUMED_ROLE_ID", prefs)

    override var assumedRoleType: String? by stringPref("ASSUMED_ROLE_TYPE", prefs)

    override var hashedPassword: String? by stringPref("HASHED_PASSWORD", prefs)

    /**
     * Because this is a Set, duplicate feature names collapse to one.
     */
    override var features: Set<String>? by stringSetPref("USER_FEATURES", prefs)
}
