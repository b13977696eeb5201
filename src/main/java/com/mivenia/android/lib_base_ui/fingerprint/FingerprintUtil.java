/*
 * Checks whether fingerprint authentication can be used on the device and builds the cipher that a
 * fingerprint request is bound to. createCryptoObject obtains the Android keystore, an AES key
 * generator and an AES/CBC/PKCS7 cipher. It then calls createKey to generate a key under KEY_NAME
 * and initCipher to put the cipher in encrypt mode with that key, and wraps the cipher in a
 * CryptoObject. isCipherValid lets a caller try that cipher by encrypting a fixed message. The
 * keystore methods are marked for API 23, and isFingerPrintAvailable returns false below that
 * level before touching any fingerprint service.
 */
package com.mivenia.android.lib_base_ui.fingerprint;

import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import com.mivenia.android.lib_base_data.util.SystemUtils;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import timber.log.Timber;

/**
 * Helpers for fingerprint availability checks and the keystore-backed cipher used with fingerprint authentication.
 */

public class FingerprintUtil {

    private static final String TAG = FingerprintUtil.class.getName();

    /**
     * Alias shared by createKey and initCipher so both refer to the same keystore entry; it is
     * package-visible, so other classes in this package can reach the same key.
     */
    static final String KEY_NAME = "com_mivenia_android_fp_key";

    /**
     * Fixed plaintext that isCipherValid encrypts; only whether encryption succeeds matters, not
     * the content.
     */
    private static final String SECRET_MESSAGE = "Very secret message";

    /**
     * Generates a key for a {@link Cipher} in the Android key store.
     *
     * @return a {@link FingerprintManager.CryptoObject} with the {@link Cipher} that will be used for encryption and decryption
     */
    @TargetApi(Build.VERSION_CODES.M)
    public static FingerprintManager.CryptoObject createCryptoObject() {
        // Each lookup failure below is rethrown unchecked, so callers see a RuntimeException
        // rather than a checked exception.
        KeyStore keyStore;
        try {
            keyStore = KeyStore.getInstance("AndroidKeyStore");
        } catch (KeyStoreException e) {
            throw new RuntimeException("Failed to get an instance of KeyStore", e);
        }
        KeyGenerator keyGenerator;
        try {
            keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
        } catch (NoSuchAlgorithmException | NoSuchProviderException e) {
            throw new RuntimeException("Failed to get an instance of KeyGenerator", e);
        }
        Cipher cipher;
        try {
            // The transformation must agree with the block mode and padding authorized for the key
            // in createKey, or the keystore rejects the key when the cipher is initialized.
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
        } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
            throw new RuntimeException("Failed to get an instance of Cipher", e);
        }

        // Passing true makes the key permanently invalid once a new fingerprint is enrolled.
        createKey(KEY_NAME, true, keyStore, keyGenerator);
        initCipher(cipher, KEY_NAME, keyStore);

        return new FingerprintManager.CryptoObject(cipher);
    }

    /**
     * Generates an AES key under keyName in the given keystore, usable for encryption and
     * decryption only in CBC mode with PKCS7 padding and only after the user has authenticated;
     * each call generates a new key for that alias.
     */
    @TargetApi(Build.VERSION_CODES.M)
    protected static void createKey(String keyName, boolean invalidatedByBiometricEnrollment, KeyStore keyStore, KeyGenerator keyGenerator) {
        try {
            // The keystore must be loaded before use, and null means no input stream or password,
            // as the Android keystore expects.
            keyStore.load(null);
            KeyGenParameterSpec.Builder builder = new KeyGenParameterSpec.Builder(keyName,
                    KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                    .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                    .setUserAuthenticationRequired(true)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7);

            // When true, enrolling another biometric makes the key permanently unusable, which
            // initCipher then reports as false.
            builder.setInvalidatedByBiometricEnrollment(invalidatedByBiometricEnrollment);

            keyGenerator.init(builder.build());
            keyGenerator.generateKey();
        } catch (NoSuchAlgorithmException |
                InvalidAlgorithmParameterException
                | CertificateException | IOException exc) {
            throw new RuntimeException(exc);
        }
    }

    /**
     * Initialize the {@link Cipher} instance with the key created in the
     * {@link #createKey(String, boolean, KeyStore, KeyGenerator)} method.
     *
     * @param cipher  the {@link Cipher} instance
     * @param keyName the key name to init the cipher
     * @param keyStore the keystore
     * @return {@code true} if initialization is successful, {@code false} if the key has been permanently invalidated
     */
    @TargetApi(Build.VERSION_CODES.M)
    private static boolean initCipher(Cipher cipher, String keyName, KeyStore keyStore) {

        try {
            // Loading again keeps this method from depending on createKey having already loaded
            // the same keystore.
            keyStore.load(null);
            // No password is given for the entry, and the cast assumes the alias holds a secret
            // key.
            SecretKey key = (SecretKey) keyStore.getKey(keyName, null);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            return true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // An invalidated key, for example after a new fingerprint enrollment when invalidation
            // was enabled, is reported as false instead of being thrown.
            return false;
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | IOException
                | NoSuchAlgorithmException | InvalidKeyException e) {
            throw new RuntimeException("Failed to init Cipher", e);
        }
    }

    /**
     * Returns true only when the device runs API 23 or later, has a secure lock screen, has
     * fingerprint hardware and has at least one enrolled fingerprint, checked in that order; a
     * failed check or a caught exception yields false.
     */
    public static boolean isFingerPrintAvailable(Context context) {
        // getSystemService(Class) and FingerprintManager need API 23, so older devices stop here.
        if (!SystemUtils.hasMarshmallow()) {
            return false;
        }

        try {
            KeyguardManager keyguardManager = context.getSystemService(KeyguardManager.class);
            if (!keyguardManager.isKeyguardSecure()) {
                return false;
            }

            FingerprintManager fingerprintManager = context.getSystemService(FingerprintManager.class);
            if (!fingerprintManager.isHardwareDetected()) {
                return false;
            }

            return fingerprintManager.hasEnrolledFingerprints();
        } catch (SecurityException s) {
            Timber.tag(TAG).e("Exception when trying to get the state of the fingerprint sensor: " + s.getMessage());
            return false;
        } catch (Exception e) {
            Timber.tag(TAG).e("Exception when trying to get the state of the fingerprint sensor: " + e.getMessage());
            return false;
        }

    }

    /**
     * Encrypts SECRET_MESSAGE in one doFinal call. Success gives true, while padding or block-size
     * errors give false; other failures, such as an uninitialized cipher, propagate to the caller.
     */
    public static boolean isCipherValid(Cipher cipher) {

        try {
            cipher.doFinal(SECRET_MESSAGE.getBytes());
            return true;
        } catch (BadPaddingException | IllegalBlockSizeException e) {
            return false;
        }

    }
}
