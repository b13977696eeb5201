package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.intPref
import com.mivenia.android.lib_base_data.util.stringPref

/**
 * Property names differ from the stored keys, e.g. accessTokenTimestamp uses
 * ACCESS_TOKEN_EXPIRATION. Changing a key string leaves values saved earlier unread.
 */
class SharedPrefsAuthStorage(val prefs: SharedPreferences) : AuthStorage {
    override var accessToken: String? by stringPref("ACCESS_TOKEN", prefs)
    override var accessTokenTimestamp: String? by stringPref("ACCESS_TOKEN_EXPIRATION", prefs)
    override var refreshToken: String? by stringPref("REFRESH_ACCESS_TOKEN", prefs)
    override var refreshTokenTimestamp: String? by stringPref("REFRESH_TOKEN_EXPIRATION", prefs)
    override var uuid: String? by stringPref("SHARED_PREFS_UUID", prefs)

    override var apiVersion: String? by stringPref("API_VERSION", prefs)
    override var minClientVersion: String? by stringPref("MIN_CLIENT_VERSION", prefs)

    override var maxClientVersion: String? by stringPref("MAX_CLIENT_VERSION", prefs)
    /**
     * Unlike the fields above, this is kept as an Int.
     */
    override var version: Int? by intPref("SHARED_PREFS_VERSION", prefs)

}
