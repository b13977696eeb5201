/*
 * Static helpers for AesCbcWithIntegrity: string encryption and decryption, and several ways to
 * derive secret keys. Each key is derived from a password string and a salt taken from either a
 * keystore value or the device identifier. Because these inputs are fixed for a given user and
 * device, the same inputs give the same key again and again, which lets stored data be decrypted
 * on later runs. Every derivation passes pbkdf2Iterations through unchanged, so the same iteration
 * count must be used both to encrypt and to decrypt. Also provides a hex SHA-512 digest and the
 * device identifier lookup that the key methods use.
 */
package com.mivenia.android.lib_base_data.security;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import tozny.crypto.android.AesCbcWithIntegrity;

@SuppressWarnings("unused")
public final class SecurityUtils {

    public static String encrypt(AesCbcWithIntegrity.SecretKeys key, String value)
            throws UnsupportedEncodingException,
                    InvalidAlgorithmParameterException,
                    InvalidKeyException,
                    NoSuchAlgorithmException,
                    BadPaddingException,
                    IllegalBlockSizeException,
                    NoSuchPaddingException {
        // With no key, the method returns null instead of ciphertext, so callers must handle a
        // null result.
        if (key == null) {
            return null;
        }

        // The string form of CipherTextIvMac produced here is what decrypt parses back through the
        // CipherTextIvMac constructor.
        return AesCbcWithIntegrity.encrypt(value, key).toString();
    }

    public static String decrypt(AesCbcWithIntegrity.SecretKeys key, String encrypted)
            throws UnsupportedEncodingException, GeneralSecurityException {
        if (key == null) {
            return null;
        }

        // With a null key, decrypt returns null; otherwise the input must be a string that encrypt
        // produced with the same key.
        return AesCbcWithIntegrity.decryptString(
                new AesCbcWithIntegrity.CipherTextIvMac(encrypted), key);
    }

    public static AesCbcWithIntegrity.SecretKeys generateAccountInvariantKey(
            long userId, Context context, @Nullable Integer pbkdf2Iterations) throws GeneralSecurityException {
        KeystoreWrapper keystoreWrapper = new KeystoreWrapper(context);
        // The salt comes from the keystore wrapper; the user id serves as the password.
        String encryptionKey = keystoreWrapper.getRealmEncryptionSalt();

        // With no stored salt no key can be derived, so the failure is raised as a
        // GeneralSecurityException.
        if (encryptionKey == null) {
            throw new GeneralSecurityException();
        }

        return AesCbcWithIntegrity.generateKeyFromPassword(String.valueOf(userId), encryptionKey.getBytes(), pbkdf2Iterations);
    }

    public static AesCbcWithIntegrity.SecretKeys generateDeviceIdAccountInvariantKey(
            long userId, Context context, @Nullable Integer pbkdf2Iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Here the device identifier is the salt, so the key changes if the serial number or
        // ANDROID_ID changes.
        String deviceID = getDeviceSerialNumber(context);

        return AesCbcWithIntegrity.generateKeyFromPassword(String.valueOf(userId), deviceID.getBytes(), pbkdf2Iterations);
    }

    public static AesCbcWithIntegrity.SecretKeys generateUserInvariantKey(
            String userName, Context context, @Nullable Integer pbkdf2Iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        String deviceID = getDeviceSerialNumber(context);

        // Same scheme as above, but with the user name as the password.
        return AesCbcWithIntegrity.generateKeyFromPassword(userName, deviceID.getBytes(), pbkdf2Iterations);
    }

    public static AesCbcWithIntegrity.SecretKeys generateUUIDInvariantKey(
            String uuid, Context context, @Nullable Integer pbkdf2Iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        String deviceID = getDeviceSerialNumber(context);

        // Same scheme with the given uuid as the password.
        return AesCbcWithIntegrity.generateKeyFromPassword(uuid, deviceID.getBytes(), pbkdf2Iterations);
    }

    public static String sha512(String originalString) throws NoSuchAlgorithmException {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("SHA-512");
        } catch (Exception e) {
            digest = MessageDigest.getInstance("SHA-1"); // Fallback when SHA-512 is unavailable
        }
        digest.update(originalString.getBytes());
        byte[] messageDigest = digest.digest();

        StringBuffer hexString = new StringBuffer();
        for (int i = 0; i < messageDigest.length; i++)
            hexString.append(Integer.toString((messageDigest[i] & 0xff) + 0x100, 16).substring(1));
        return hexString.toString();
    }

    public static String getDeviceSerialNumber(Context ctx) {
        String deviceSerialNumber;

        try {
            // Get serial number
            String serialNO = android.os.Build.SERIAL;
            // TextUtils.isEmpty treats both null and "" as empty, so either case falls through to
            // ANDROID_ID.
            if (TextUtils.isEmpty(serialNO)) {
                // Fall back to the android id
                deviceSerialNumber = Settings.Secure.getString(ctx.getContentResolver(),
                        Settings.Secure.ANDROID_ID);
            } else {
                deviceSerialNumber = serialNO;
            }
        } catch (Exception e) {
            deviceSerialNumber = Settings.Secure.getString(ctx.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
        }

        return deviceSerialNumber;
    }
}
