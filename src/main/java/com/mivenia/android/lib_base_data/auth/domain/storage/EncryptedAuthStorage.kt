/*
 * Implements AuthStorage over the SharedPreferences of a SharedPrefsAuthStorage, storing tokens,
 * their expiry timestamps, API and client version strings, a UUID and an integer version under
 * literal keys. Expiry timestamps are kept as strings and turned into Date objects only on
 * request, through DateUtils. A separate TOKEN_MAP key holds a JSON object from numeric ids to
 * TokenInfo strings. saveToTokenMap copies the current four token fields into that map, and the
 * two clear methods differ only in whether the map survives.
 */
package com.mivenia.android.lib_base_data.auth.domain.storage

import com.google.gson.Gson
import com.mivenia.android.lib_base_data.persistence.model.TokenInfo
import com.mivenia.android.lib_base_data.util.DateUtils
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class EncryptedAuthStorage(
    private val authStorage: SharedPrefsAuthStorage
) : AuthStorage {

    override fun getAccessToken(): String? = authStorage.prefs.getString("ACCESS_TOKEN", null)
    override fun setAccessToken(value: String?) { authStorage.prefs.edit().putString("ACCESS_TOKEN", value).apply() }

    override fun getAccessTokenTimestamp(): String? = authStorage.prefs.getString("ACCESS_TOKEN_EXPIRATION", null)
    override fun setAccessTokenTimestamp(value: String?) { authStorage.prefs.edit().putString("ACCESS_TOKEN_EXPIRATION", value).apply() }

    override fun getRefreshToken(): String? = authStorage.prefs.getString("REFRESH_ACCESS_TOKEN", null)
    override fun setRefreshToken(value: String?) { authStorage.prefs.edit().putString("REFRESH_ACCESS_TOKEN", value).apply() }

    override fun getRefreshTokenTimestamp(): String? = authStorage.prefs.getString("REFRESH_TOKEN_EXPIRATION", null)
    override fun setRefreshTokenTimestamp(value: String?) { authStorage.prefs.edit().putString("REFRESH_TOKEN_EXPIRATION", value).apply() }

    override fun getApiVersion(): String? = authStorage.prefs.getString("API_VERSION", null)
    override fun setApiVersion(value: String?) { authStorage.prefs.edit().putString("API_VERSION", value).apply() }

    override fun getMinClientVersion(): String? = authStorage.prefs.getString("MIN_CLIENT_VERSION", null)
    override fun setMinClientVersion(value: String?) { authStorage.prefs.edit().putString("MIN_CLIENT_VERSION", value).apply() }

    override fun getMaxClientVersion(): String? = authStorage.prefs.getString("MAX_CLIENT_VERSION", null)
    override fun setMaxClientVersion(value: String?) { authStorage.prefs.edit().putString("MAX_CLIENT_VERSION", value).apply() }

    override fun getUuid(): String? = authStorage.prefs.getString("SHARED_PREFS_UUID", null)
    override fun setUuid(value: String?) { authStorage.prefs.edit().putString("SHARED_PREFS_UUID", value).apply() }

    /**
     * getInt returns 0 when the key is absent, so this never yields null even though the type
     * allows it; a null passed to setVersion is also stored as 0.
     */
    override fun getVersion(): Int? = authStorage.prefs.getInt("SHARED_PREFS_VERSION", 0)
    override fun setVersion(value: Int?) { authStorage.prefs.edit().putInt("SHARED_PREFS_VERSION", value ?: 0).apply() }

    /**
     * Returns null for a missing or empty timestamp; otherwise it returns whatever
     * DateUtils.parseServerStringAsDateObj makes of the stored string.
     */
    fun getAccessTokenDate(): Date? {
        // Copied into a local val so the smart cast after isNullOrEmpty holds for the parse call.
        val accessTokenTimestamp = accessTokenTimestamp

        if (!accessTokenTimestamp.isNullOrEmpty()) {
            return DateUtils.parseServerStringAsDateObj(accessTokenTimestamp)
        }

        return null
    }

    /**
     * Follows the same null rule as getAccessTokenDate, applied to the refresh token timestamp.
     */
    fun getRefreshTokenDate(): Date? {
        val refreshTokenTimestamp = refreshTokenTimestamp

        if (!refreshTokenTimestamp.isNullOrEmpty()) {
            return DateUtils.parseServerStringAsDateObj(refreshTokenTimestamp)
        }

        return null
    }

    // Token snapshots keyed by id, persisted as a JSON object
    fun loadTokenMap(): MutableMap<Long, String> {
        val tokenMap: MutableMap<Long, String> = HashMap()
        try {
            // An absent key defaults to an empty JSON object, so a fresh store yields an empty
            // map.
            val jsonMap = authStorage.prefs.getString("TOKEN_MAP", JSONObject().toString())
            if (jsonMap != null) {
                val orig = JSONObject(jsonMap)

                val it = orig.keys()
                while (it.hasNext()) {
                    val key = it.next()
                    val value = orig.getString(key)
                    // JSON object names are strings, so each one is converted back to its Long id;
                    // for example, the name "42" becomes the key 42L.
                    tokenMap[key.toLong()] = value
                }
            }
        } catch (e: JSONException) {
            // On malformed JSON the exception is only printed, and any entries read before the
            // failure are still returned.
            e.printStackTrace()
        }

        return tokenMap
    }

    /**
     * Reads, changes and rewrites the whole map; removing an id that is absent still writes the
     * map back unchanged.
     */
    fun removeFromTokenMap(key: Long) {
        val map = loadTokenMap()
        map.remove(key)
        saveMap(map)
    }

    /**
     * Copies the current access token, refresh token and both expiry strings into a TokenInfo and
     * stores its string form under key, replacing any earlier entry for that id.
     */
    fun saveToTokenMap(key: Long) {
        val map = loadTokenMap()
        val value = TokenInfo(this.accessToken, refreshToken, accessTokenTimestamp, refreshTokenTimestamp).toString()
        map[key] = value
        saveMap(map)
    }

    /**
     * Gson writes the Long keys as JSON object names, so 42 becomes "42", which is the shape
     * loadTokenMap parses back.
     */
    private fun saveMap(map: Map<Long, String>) {
        val gson = Gson()
        val json = gson.toJson(map)
        authStorage.prefs.edit()
            .remove("TOKEN_MAP")
            .putString("TOKEN_MAP", json)
            .apply()
    }

    /**
     * Leaves TOKEN_MAP in place, so saved token entries outlive clearing the current session
     * fields.
     */
    fun clearPrefsExceptTokenMap() {
        authStorage.prefs.edit()
            .remove("ACCESS_TOKEN")
            .remove("ACCESS_TOKEN_EXPIRATION")
            .remove("REFRESH_ACCESS_TOKEN")
            .remove("REFRESH_TOKEN_EXPIRATION")
            .remove("SHARED_PREFS_UUID")
            .remove("API_VERSION")
            .remove("MIN_CLIENT_VERSION")
            .remove("MAX_CLIENT_VERSION")
            .remove("SHARED_PREFS_VERSION")
            .apply()
    }

    fun clearPrefs() {
        // Runs as two separate apply() edits, and TOKEN_MAP is removed in the second.
        clearPrefsExceptTokenMap()
        authStorage.prefs.edit()
            .remove("TOKEN_MAP")
            .apply()
    }
}
