/*
 * Builds the Realm configuration for one account: a per-account file name, BaseRealmModule, schema
 * version 5 and XvMigration. RealmEncryptionKeyMigrator chooses the encryption key. This code
 * derives the current key and the older device-id based key from SecurityUtils, and the migrator
 * re-keys an old file when both keys exist.
 */
package com.mivenia.android.lib_base_data.security

import android.content.Context
import com.mivenia.android.lib_base_data.persistence.migration.XvMigration
import io.realm.RealmConfiguration
import java.security.GeneralSecurityException
import timber.log.Timber

object RealmConfigurationFactory {

    fun generate(appContext: Context, accountId: Long): RealmConfiguration {
        // generate two keys, one the current real key, old is the key that realm was built with before
        var newKey: ByteArray?
        var oldKey: ByteArray?
        try {
            var aesCbcWithIntegritySecretKeys = SecurityUtils.generateAccountInvariantKey(accountId, appContext, 512)
            val aesCbcWithIntegrityDeviceSecret = SecurityUtils.generateDeviceIdAccountInvariantKey(accountId, appContext, 512)
            newKey = aesCbcWithIntegritySecretKeys.confidentialityKey.encoded
            oldKey = aesCbcWithIntegrityDeviceSecret.confidentialityKey.encoded
        } catch (e: GeneralSecurityException) {
            // If either derivation fails, both keys are set to null, and the migrator then builds
            // the configuration without any encryption key.
            oldKey = null
            newKey = null
            Timber.e(e.message)
        }
        // For accountId 42 the file is xvia_42.realm, so each account has its own database file.
        val realmFileName = String.format("xvia_%s.realm", accountId)
        val managedRealm = RealmConfiguration.Builder()
                .name(realmFileName)
                .modules(BaseRealmModule())
                .schemaVersion(5)
                .migration(XvMigration())

        return RealmEncryptionKeyMigrator.migrateRealmEncryptionKeyIfNeeded(managedRealm, oldKey, newKey)
                
    }
}
