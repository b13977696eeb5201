package com.mivenia.android.lib_base_data.security

import io.realm.Realm
import io.realm.RealmConfiguration
import java.io.File
import timber.log.Timber

object RealmEncryptionKeyMigrator {

    //Re-encrypts a Realm built with the old, device id based encryption key
    //with the new encryption key.
    fun migrateRealmEncryptionKeyIfNeeded(managedRealm: RealmConfiguration.Builder, oldEncryptionKey: ByteArray?, newEncryptionKey: ByteArray?): RealmConfiguration {

        if (oldEncryptionKey != null && newEncryptionKey != null) {
            // encryptionKey() changes the shared builder, so the old configuration must be built
            // before the new key is set.
            val oldRealmKey = managedRealm.encryptionKey(oldEncryptionKey).build()
            val oldRealmPath = oldRealmKey.path
            val newRealmKey = managedRealm.encryptionKey(newEncryptionKey).build()

            val oldFile = File(oldRealmPath)
            var realmDirectoryAsString = oldRealmKey.realmDirectory.path.plus(File.separator)
            val oldEncryptionFileName = "encrypted_".plus(oldRealmKey.realmFileName)
            val oldEncryptedFile = File(realmDirectoryAsString.plus(oldEncryptionFileName))

            var oldEncryptedRealm: Realm? = null

            try {
                // Runs on every call while both keys exist. Once the file is re-keyed, opening it
                // with the old key throws, which is caught and logged, and the new configuration
                // is still returned.
                oldEncryptedRealm = Realm.getInstance(oldRealmKey)
                Timber.i("is OldEncryptedRealm null: " + (oldEncryptedRealm == null))
                oldEncryptedRealm?.writeEncryptedCopyTo(oldEncryptedFile, newRealmKey.encryptionKey)

                //Close the encrypted Realm as soon as we are finished with it
                oldEncryptedRealm?.close()

                Timber.i("Does old encrypted file exist: " + (oldEncryptedFile.exists()))

                // The old Realm is closed before its file is overwritten. Deleting the copy frees
                // the target for any later writeEncryptedCopyTo.
                if (oldEncryptedFile.exists()) {
                    //Replace our old Realm file with the new encrypted realm file.
                    oldEncryptedFile.copyRecursively(oldFile, true)
                    oldEncryptedFile.deleteRecursively()
                }
            } catch (e: Exception) {
                Timber.e(e.localizedMessage)
                // The file was opened with the old key and was not re-keyed, so it keeps the old key.
                if (oldEncryptedRealm != null) return oldRealmKey
            } finally {
                // Also closes the Realm when an exception skipped the earlier close.
                oldEncryptedRealm?.close()
            }

            return newRealmKey
        } else {
            Timber.i("OldEncryptionKey == null: ".plus(oldEncryptionKey == null).plus(" && ").plus("NewEncryptionKey == null: ".plus(newEncryptionKey == null)))

            return managedRealm.build()
        }
    }
}
