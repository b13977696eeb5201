/*
 * Stores one byte array in a private preferences file under a fixed key. It is Base64-encoded on
 * save and decoded on read; reading returns null when nothing has been saved.
 */
package com.mivenia.android.lib_base_data.security

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

class SecureUserPreferences(private val context: Context) {

    /**
     * Looked up again on every access rather than cached.
     */
    private val preference: SharedPreferences
        get() = context.getSharedPreferences("RealmSharedPrefs", Context.MODE_PRIVATE)

    fun getIvAndEncryptedKey(): ByteArray? =
        preference.getString("RealmEncryptionKey", null)?.decode()

    fun saveRealmKey(ivAndEncryptedKey: ByteArray) {
        preference.edit()
            .putString("RealmEncryptionKey", ivAndEncryptedKey.encode())
            .apply()
    }

    private fun String.decode(): ByteArray = Base64.decode(this, Base64.DEFAULT)

    /**
     * NO_WRAP writes the string without line breaks, and DEFAULT decoding reads it back.
     */
    private fun ByteArray.encode(): String = Base64.encodeToString(this, Base64.NO_WRAP)
}
