/*
 * Persists authentication tokens, their timestamps, a UUID and server API and client version
 * values in a SharedPreferences instance, behind the AuthStorage interface. Each value is a
 * private property delegated to a pref helper with a fixed key. Each getter and setter pair only
 * reads or assigns that property, so all storage work happens in the stringPref and intPref
 * delegates.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

import android.content.SharedPreferences
import com.mivenia.android.lib_base_data.util.intPref
import com.mivenia.android.lib_base_data.util.stringPref

class SharedPrefsAuthStorage(val prefs: SharedPreferences) : AuthStorage {
    private var accessTokenPref: String? by stringPref("ACCESS_TOKEN", prefs)
    override fun getAccessToken(): String? = accessTokenPref
    override fun setAccessToken(accessToken: String?) { accessTokenPref = accessToken }
    /**
     * Timestamps are kept as strings under keys ending in EXPIRATION. Saved values are found by
     * the key string, not the property name, so changing a key leaves values written under the old
     * key unread.
     */
    private var accessTokenTimestampPref: String? by stringPref("ACCESS_TOKEN_EXPIRATION", prefs)
    override fun getAccessTokenTimestamp(): String? = accessTokenTimestampPref
    override fun setAccessTokenTimestamp(accessTokenTimestamp: String?) { accessTokenTimestampPref = accessTokenTimestamp }
    /**
     * The key is REFRESH_ACCESS_TOKEN, which differs from the property name; keep it as is so
     * tokens already saved can still be read.
     */
    private var refreshTokenPref: String? by stringPref("REFRESH_ACCESS_TOKEN", prefs)
    override fun getRefreshToken(): String? = refreshTokenPref
    override fun setRefreshToken(refreshToken: String?) { refreshTokenPref = refreshToken }
    private var refreshTokenTimestampPref: String? by stringPref("REFRESH_TOKEN_EXPIRATION", prefs)
    override fun getRefreshTokenTimestamp(): String? = refreshTokenTimestampPref
    override fun setRefreshTokenTimestamp(refreshTokenTimestamp: String?) { refreshTokenTimestampPref = refreshTokenTimestamp }
    private var uuidPref: String? by stringPref("SHARED_PREFS_UUID", prefs)
    override fun getUuid(): String? = uuidPref
    override fun setUuid(uuid: String?) { uuidPref = uuid }

    private var apiVersionPref: String? by stringPref("API_VERSION", prefs)
    override fun getApiVersion(): String? = apiVersionPref
    override fun setApiVersion(apiVersion: String?) { apiVersionPref = apiVersion }
    private var minClientVersionPref: String? by stringPref("MIN_CLIENT_VERSION", prefs)
    override fun getMinClientVersion(): String? = minClientVersionPref
    override fun setMinClientVersion(minClientVersion: String?) { minClientVersionPref = minClientVersion }

    private var maxClientVersionPref: String? by stringPref("MAX_CLIENT_VERSION", prefs)
    override fun getMaxClientVersion(): String? = maxClientVersionPref
    override fun setMaxClientVersion(maxClientVersion: String?) { maxClientVersionPref = maxClientVersion }
    /**
     * This is the only Int value here, stored through intPref rather than stringPref.
     */
    private var versionPref: Int? by intPref("SHARED_PREFS_VERSION", prefs)
    override fun getVersion(): Int? = versionPref
    override fun setVersion(version: Int?) { versionPref = version }

}
