/*
 * Implements AccountStorage with four properties delegated to stringPref, each bound to one key of
 * the given SharedPreferences, and publishes those key names in Keys. Because prefs is public and
 * the keys are constants, EncryptedAccountStorage reads and writes the same entries directly, so
 * each class sees the other's values.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.stringPref

class SharedPrefsAccountStorage(
    val prefs: SharedPreferences
) : AccountStorage {

    private var accountIdPref: String? by stringPref(Keys.ACCOUNT_ID, prefs)
    override fun getAccountId(): String? = accountIdPref
    override fun setAccountId(accountId: String?) { accountIdPref = accountId }
    private var primaryAccountIdPref: String? by stringPref(Keys.PRIMARY_ACCOUNT_ID, prefs)
    override fun getPrimaryAccountId(): String? = primaryAccountIdPref
    override fun setPrimaryAccountId(primaryAccountId: String?) { primaryAccountIdPref = primaryAccountId }
    private var accountEmailPref: String? by stringPref(Keys.ACCOUNT_EMAIL, prefs)
    override fun getAccountEmail(): String? = accountEmailPref
    override fun setAccountEmail(accountEmail: String?) { accountEmailPref = accountEmail }
    private var accountDisplayNamePref: String? by stringPref(Keys.ACCOUNT_DISPLAY_NAME, prefs)
    override fun getAccountDisplayName(): String? = accountDisplayNamePref
    override fun setAccountDisplayName(accountDisplayName: String?) { accountDisplayNamePref = accountDisplayName }

    /**
     * The key names are shared with EncryptedAccountStorage; renaming one moves that value to a
     * new entry, and data stored under the old name is no longer read.
     */
    object Keys {
        const val ACCOUNT_ID = "ACCOUNT_ID"
        const val PRIMARY_ACCOUNT_ID = "PRIMARY_ACCOUNT_ID"
        const val ACCOUNT_EMAIL = "ACCOUNT_EMAIL"
        const val ACCOUNT_DISPLAY_NAME = "ACCOUNT_DISPLAY_NAME"
    }
}
