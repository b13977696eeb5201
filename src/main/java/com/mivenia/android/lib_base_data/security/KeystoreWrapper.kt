/*
 * Supplies a Realm salt as Base64 text through getRealmEncryptionSalt, the only public member. The
 * salt is 64 random bytes encrypted under an AES/CBC key that lives in the Android KeyStore under
 * a fixed alias, and the resulting blob is stored through SecureUserPreferences. Each call first
 * checks that both the key and the blob exist, and creates and stores both if either is missing.
 * It then reads the blob back, splits it into IV and ciphertext, and decrypts it. Exceptions end
 * as a logged error and a null result rather than reaching the caller.
 */
package com.mivenia.android.lib_base_data.security

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.security.keystore.KeyProperties.PURPOSE_DECRYPT
import android.security.keystore.KeyProperties.PURPOSE_ENCRYPT
import android.util.Base64
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.SecureRandom
import java.util.Arrays
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.IvParameterSpec
import timber.log.Timber

/**
 * Keeps the Realm encryption salt encrypted with an AES key held in the Android KeyStore.
 *
 *    Encryption passes a null IV to init() so the cipher generates a random IV,
 *    which is read with getIV() after doFinal().
 *
 *    Decryption passes the stored IV in an IvParameterSpec.
 */

class KeystoreWrapper(context: Context) {

    private val secureUserPreferences: SecureUserPreferences = SecureUserPreferences(context)
    private val secureRandom = SecureRandom()
    /**
     * Width of the big-endian length prefix that begins the stored blob.
     */
    private val integerBytes: Int = 4

    /**
     * Expects the layout written by generateRealmEncryptionKeySalt: a 4-byte IV length, the IV,
     * then the ciphertext. For a 100-byte blob with a 16-byte IV, the ciphertext length is derived
     * as 100 - 4 - 16 = 80.
     */
    private fun decryptKeyForRealm(ivAndEncryptedKey: ByteArray): ByteArray? {
        //If we already have an alias, retrieve the encryptionKey and return it.
        Timber.i("Is Keystore at decryptKeyForRealm() null: " + (keystore == null))

        keystore?.let { keyStore ->
            val byteBuffer = ByteBuffer.wrap(ivAndEncryptedKey)
            byteBuffer.order(ByteOrder.BIG_ENDIAN)
            val ivBytes = byteBuffer.int
            val iv = ByteArray(ivBytes)
            val encryptedKey = ByteArray(ivAndEncryptedKey.size - integerBytes - ivBytes)

            byteBuffer.get(iv)
            byteBuffer.get(encryptedKey)

            Timber.i("Does Keystore contain RealmEncryptionKeySalt in decryptKeyForRealm(): " + (keyStore.containsAlias(realmEncryptionKeySaltAlias)))
            val key = keyStore.getKey(realmEncryptionKeySaltAlias, null)

            val ivParameterSpec = IvParameterSpec(iv)
            // If the alias is missing, key!! throws; a wrong IV can also make doFinal throw. In
            // both cases getRealmEncryptionSalt catches the exception and returns null.
            val decryptedKey = getCipher(Cipher.DECRYPT_MODE, key!!, ivParameterSpec).doFinal(encryptedKey)

            return Base64.encode(decryptedKey, Base64.NO_WRAP)

        } ?: run {
            return null
        }
    }

    /**
     * Generating a key under an alias that already exists replaces that key, so this runs only
     * when the key or the blob is missing. The blob is rewritten after the new key so the two stay
     * matched.
     */
    private fun generateRealmEncryptionKeySalt() {
        Timber.i("Generating Realm Encryption Key Salt")
        keystore?.let { keyStore ->
            try {
                val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
                val keyGeneratorSpec = KeyGenParameterSpec.Builder(realmEncryptionKeySaltAlias,
                        PURPOSE_DECRYPT or PURPOSE_ENCRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7).build()

                keyGenerator.init(keyGeneratorSpec)
                keyGenerator.generateKey()
                val newKey = createRandomKey()

                val key = keyStore.getKey(realmEncryptionKeySaltAlias, null)
                // No IV is given, so the KeyStore cipher chooses a random one, which must be read
                // from cipher.iv after doFinal.
                val cipher = getCipher(Cipher.ENCRYPT_MODE, key!!)
                val encryptedKey = cipher.doFinal(newKey)
                val iv = cipher.iv

                // For the 64-byte key, PKCS7 adds a full 16-byte block, giving 80 bytes of
                // ciphertext; with the 16-byte CBC IV the buffer is 4 + 16 + 80 = 100 bytes.
                val byteBuffer = ByteBuffer.allocate(integerBytes + iv!!.size + encryptedKey.size)
                byteBuffer.order(ByteOrder.BIG_ENDIAN)
                byteBuffer.putInt(iv.size)
                byteBuffer.put(iv)
                byteBuffer.put(encryptedKey)

                val ivCompare = secureUserPreferences.getIvAndEncryptedKey()
                // The comparison is only logged; the new blob is saved whether or not it matches
                // the old one.
                Timber.i("Does current RealmEncryptionKeySalt == new key salt: " + (ivCompare != null && Arrays.equals(ivCompare, byteBuffer.array())))
                secureUserPreferences.saveRealmKey(byteBuffer.array())

            } catch (e: Exception) {
                // Failures are logged and swallowed, so getRealmEncryptionSalt goes on to read
                // whatever blob is already stored, which may be none.
                Timber.e(e.localizedMessage)
                return
            }
        }
    }

    /**
     * With a null ivParameterSpec the call suits encryption with a generated IV; decryption must
     * pass the IV that was stored alongside the ciphertext.
     */
    private fun getCipher(cipherMode: Int, key: Key, ivParameterSpec: IvParameterSpec? = null): Cipher {
        val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding")
        cipher.init(cipherMode, key, ivParameterSpec)
        return cipher
    }

    /**
     * Each access creates and loads a fresh AndroidKeyStore instance; only a KeyStoreException is
     * turned into null.
     */
    private val keystore: KeyStore?
        get() {
            return try {
                KeyStore.getInstance("AndroidKeyStore").also {
                    it.load(null)
                }
            } catch (e: KeyStoreException) {
                Timber.e(e.localizedMessage)
                null
            }
        }

    fun getRealmEncryptionSalt(): String? {
        try {
            // Generation runs when either the KeyStore alias or the stored blob is absent, so
            // losing the preference alone also produces a new key and a new salt.
            if (!hasRealmEncryptionSalt) {
                generateRealmEncryptionKeySalt()
            }

            // If no blob is stored, or decryption yields null, the method returns null.
            secureUserPreferences.getIvAndEncryptedKey()?.let {
                return decryptKeyForRealm(it)?.let { realmSaltAfterDecrypting ->
                    Base64.encodeToString(realmSaltAfterDecrypting, Base64.NO_WRAP)
                } ?: run {
                    return null
                }
            }
            return null

        } catch (e: Exception) {
            Timber.e(e.localizedMessage)
            return null
        }
    }

    /**
     * Fills 64 bytes from SecureRandom; these bytes are the plaintext that gets encrypted and
     * stored.
     */
    private fun createRandomKey(): ByteArray {
        val newKey = ByteArray(64)
        secureRandom.nextBytes(newKey)
        return newKey
    }


    /**
     * Both checks must pass, because the KeyStore entry and the saved blob are usable only
     * together.
     */
    private val hasRealmEncryptionSalt: Boolean
        get() {
            Timber.i("Keystore contains Realm Encryption Key Salt Alias: " + keystore?.containsAlias(realmEncryptionKeySaltAlias))
            Timber.i("IvAndEncryptedKey != null: " + (secureUserPreferences.getIvAndEncryptedKey() != null))
            return (keystore?.containsAlias(realmEncryptionKeySaltAlias) == true && secureUserPreferences.getIvAndEncryptedKey() != null)
        }

    /**
     * Generation, lookup and the existence check all use this alias; changing it makes the next
     * call generate a new salt.
     */
    private val realmEncryptionKeySaltAlias = "RealmEncryptionKeySalt"
}
