/*
 * Opens an EncryptedSharedPreferences file whose keys are encrypted with AES256-SIV and values
 * with AES256-GCM. The master key comes from MasterKeys.getOrCreate, which returns the existing
 * key or creates it.
 */
package com.mivenia.android.lib_base_data.util

import android.content.Context
import android.content.SharedPreferences

import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys

object KeyStoreHelper {

    fun providesSharedPreference(context: Context): SharedPreferences {
        // Each call builds a new SharedPreferences object over the same named file.
        return EncryptedSharedPreferences.create(
            "TRACKVIA_ACCOUNT_SHARED_PREFERENCES",
            getMasterKey(),
            context,
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    }

    // Encryption key for the shared preferences
    private fun getMasterKey() = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)

}
