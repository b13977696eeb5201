package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.stringPref

class SharedPrefsAccountStorage(
    val prefs: SharedPreferences
) : AccountStorage {

    override var accountId: String? by stringPref(Keys.ACCOUNT_ID, prefs)
    override var primaryAccountId: String? by stringPref(Keys.PRIMARY_ACCOUNT_ID, prefs)
    override var accountEmail: String? by stringPref(Keys.ACCOUNT_EMAIL, prefs)
    override var accountDisplayName: String? by stringPref(Keys.ACCOUNT_DISPLAY_NAME, prefs)

    /**
     * EncryptedAccountStorage uses these keys too. Renaming one leaves values already stored under
     * the old name unread.
     */
    object Keys {
        const val ACCOUNT_ID = "ACCOUNT_ID"
        const val PRIMARY_ACCOUNT_ID = "PRIMARY_ACCOUNT_ID"
        const val ACCOUNT_EMAIL = "ACCOUNT_EMAIL"
        const val ACCOUNT_DISPLAY_NAME = "ACCOUNT_DISPLAY_NAME"
    }
}
