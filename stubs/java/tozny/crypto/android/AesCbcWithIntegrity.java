/*
 * Stand-in for the AES-CBC-with-HMAC helper library that the app imports under the package
 * tozny.crypto.android: no registry serves it under that package name. Written on plain
 * javax.crypto, with the members the app calls: key derivation from a password (PBKDF2), AES-128
 * CBC with PKCS5 padding and a random IV, an HMAC-SHA256 over IV || ciphertext, and the
 * single-string form "base64(iv):base64(mac):base64(ciphertext)" that stored values use.
 */
package tozny.crypto.android;

import java.io.UnsupportedEncodingException;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Uses java.util.Base64 in place of Android's Base64, and a plain SecureRandom for all random
 * bytes.
 */
public class AesCbcWithIntegrity {

    private static final String CIPHER_TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final String CIPHER = "AES";
    private static final String HMAC_ALGORITHM = "HmacSHA256";
    private static final String PBE_ALGORITHM = "PBKDF2WithHmacSHA1";
    private static final int AES_KEY_LENGTH_BITS = 128;
    private static final int HMAC_KEY_LENGTH_BITS = 256;
    private static final int IV_LENGTH_BYTES = 16;
    private static final int PBE_SALT_LENGTH_BITS = AES_KEY_LENGTH_BITS;
    /** Iterations used when the caller gives none. */
    public static final int PBE_ITERATION_COUNT = 10000;

    private static final SecureRandom RANDOM = new SecureRandom();

    private AesCbcWithIntegrity() {
    }

    /**
     * Derives the AES key and the HMAC key from one PBKDF2 output: the first 128 bits are the
     * cipher key, the next 256 bits the integrity key.
     */
    public static SecretKeys generateKeyFromPassword(String password, byte[] salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        return generateKeyFromPassword(password, salt, null);
    }

    /** A null iteration count means {@link #PBE_ITERATION_COUNT}. */
    public static SecretKeys generateKeyFromPassword(String password, byte[] salt, Integer iterations)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        int count = iterations == null ? PBE_ITERATION_COUNT : iterations;
        PBEKeySpec keySpec = new PBEKeySpec(password.toCharArray(), salt, count,
                AES_KEY_LENGTH_BITS + HMAC_KEY_LENGTH_BITS);
        SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(PBE_ALGORITHM);
        byte[] keyBytes = keyFactory.generateSecret(keySpec).getEncoded();
        keySpec.clearPassword();

        byte[] confidentialityKeyBytes = Arrays.copyOfRange(keyBytes, 0, AES_KEY_LENGTH_BITS / 8);
        byte[] integrityKeyBytes = Arrays.copyOfRange(keyBytes, AES_KEY_LENGTH_BITS / 8,
                AES_KEY_LENGTH_BITS / 8 + HMAC_KEY_LENGTH_BITS / 8);
        return new SecretKeys(new SecretKeySpec(confidentialityKeyBytes, CIPHER),
                new SecretKeySpec(integrityKeyBytes, HMAC_ALGORITHM));
    }

    /** The salt is given as base64, the form in which callers store it. */
    public static SecretKeys generateKeyFromPassword(String password, String salt)
            throws NoSuchAlgorithmException, InvalidKeySpecException {
        return generateKeyFromPassword(password, Base64.getDecoder().decode(salt));
    }

    /** Random keys, not derived from any password. */
    public static SecretKeys generateKey() throws GeneralSecurityException {
        byte[] confidentiality = randomBytes(AES_KEY_LENGTH_BITS / 8);
        byte[] integrity = randomBytes(HMAC_KEY_LENGTH_BITS / 8);
        return new SecretKeys(new SecretKeySpec(confidentiality, CIPHER),
                new SecretKeySpec(integrity, HMAC_ALGORITHM));
    }

    public static byte[] generateSalt() {
        return randomBytes(PBE_SALT_LENGTH_BITS / 8);
    }

    public static String saltString(byte[] salt) {
        return Base64.getEncoder().encodeToString(salt);
    }

    public static String keyString(SecretKeys keys) {
        return keys.toString();
    }

    public static SecretKeys keys(String keysStr) throws InvalidKeyException {
        String[] parts = keysStr.split(":");
        if (parts.length != 2) {
            throw new IllegalArgumentException("Cannot parse aesKey:hmacKey");
        }
        byte[] confidentiality = Base64.getDecoder().decode(parts[0]);
        if (confidentiality.length != AES_KEY_LENGTH_BITS / 8) {
            throw new InvalidKeyException("Base64 decoded key is not " + AES_KEY_LENGTH_BITS + " bits");
        }
        byte[] integrity = Base64.getDecoder().decode(parts[1]);
        if (integrity.length != HMAC_KEY_LENGTH_BITS / 8) {
            throw new InvalidKeyException("Base64 decoded key is not " + HMAC_KEY_LENGTH_BITS + " bits");
        }
        return new SecretKeys(new SecretKeySpec(confidentiality, CIPHER),
                new SecretKeySpec(integrity, HMAC_ALGORITHM));
    }

    public static CipherTextIvMac encrypt(String plaintext, SecretKeys secretKeys)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return encrypt(plaintext, secretKeys, "UTF-8");
    }

    public static CipherTextIvMac encrypt(String plaintext, SecretKeys secretKeys, String encoding)
            throws UnsupportedEncodingException, InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        return encrypt(plaintext.getBytes(encoding), secretKeys);
    }

    public static CipherTextIvMac encrypt(byte[] plaintext, SecretKeys secretKeys)
            throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException,
            BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] iv = randomBytes(IV_LENGTH_BYTES);
        Cipher aesCipherForEncryption = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipherForEncryption.init(Cipher.ENCRYPT_MODE, secretKeys.getConfidentialityKey(),
                new IvParameterSpec(iv));
        // The cipher may have adjusted the IV; the one it used is the one stored.
        iv = aesCipherForEncryption.getIV();
        byte[] byteCipherText = aesCipherForEncryption.doFinal(plaintext);
        byte[] ivCipherConcat = CipherTextIvMac.ivCipherConcat(iv, byteCipherText);
        byte[] integrityMac = generateMac(ivCipherConcat, secretKeys.getIntegrityKey());
        return new CipherTextIvMac(byteCipherText, iv, integrityMac);
    }

    public static String decryptString(CipherTextIvMac civ, SecretKeys secretKeys)
            throws UnsupportedEncodingException, GeneralSecurityException {
        return decryptString(civ, secretKeys, "UTF-8");
    }

    public static String decryptString(CipherTextIvMac civ, SecretKeys secretKeys, String encoding)
            throws UnsupportedEncodingException, GeneralSecurityException {
        return new String(decrypt(civ, secretKeys), encoding);
    }

    /** Checks the MAC in constant time before decrypting; a mismatch throws. */
    public static byte[] decrypt(CipherTextIvMac civ, SecretKeys secretKeys)
            throws GeneralSecurityException {
        byte[] ivCipherConcat = CipherTextIvMac.ivCipherConcat(civ.getIv(), civ.getCipherText());
        byte[] computedMac = generateMac(ivCipherConcat, secretKeys.getIntegrityKey());
        if (!MessageDigest.isEqual(computedMac, civ.getMac())) {
            throw new GeneralSecurityException("MAC stored in civ does not match computed MAC.");
        }
        Cipher aesCipherForDecryption = Cipher.getInstance(CIPHER_TRANSFORMATION);
        aesCipherForDecryption.init(Cipher.DECRYPT_MODE, secretKeys.getConfidentialityKey(),
                new IvParameterSpec(civ.getIv()));
        return aesCipherForDecryption.doFinal(civ.getCipherText());
    }

    public static byte[] generateMac(byte[] byteCipherText, SecretKey integrityKey)
            throws NoSuchAlgorithmException, InvalidKeyException {
        Mac sha256Hmac = Mac.getInstance(HMAC_ALGORITHM);
        sha256Hmac.init(integrityKey);
        return sha256Hmac.doFinal(byteCipherText);
    }

    /**
     * Draws from one shared SecureRandom with none of the Android PRNG fixes that the library
     * applies before generating random bytes.
     */
    private static byte[] randomBytes(int length) {
        byte[] bytes = new byte[length];
        RANDOM.nextBytes(bytes);
        return bytes;
    }

    /** The cipher key and the integrity key, kept together. */
    public static class SecretKeys {
        private SecretKey confidentialityKey;
        private SecretKey integrityKey;

        public SecretKeys(SecretKey confidentialityKeyIn, SecretKey integrityKeyIn) {
            setConfidentialityKey(confidentialityKeyIn);
            setIntegrityKey(integrityKeyIn);
        }

        public SecretKey getConfidentialityKey() {
            return confidentialityKey;
        }

        public void setConfidentialityKey(SecretKey confidentialityKey) {
            this.confidentialityKey = confidentialityKey;
        }

        public SecretKey getIntegrityKey() {
            return integrityKey;
        }

        public void setIntegrityKey(SecretKey integrityKey) {
            this.integrityKey = integrityKey;
        }

        /** "base64(aesKey):base64(hmacKey)", the form {@link #keys(String)} reads. */
        @Override
        public String toString() {
            return Base64.getEncoder().encodeToString(getConfidentialityKey().getEncoded()) + ":"
                    + Base64.getEncoder().encodeToString(getIntegrityKey().getEncoded());
        }

        @Override
        public int hashCode() {
            return 31 * Arrays.hashCode(confidentialityKey.getEncoded())
                    + Arrays.hashCode(integrityKey.getEncoded());
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SecretKeys)) {
                return false;
            }
            SecretKeys other = (SecretKeys) obj;
            return Arrays.equals(confidentialityKey.getEncoded(), other.confidentialityKey.getEncoded())
                    && Arrays.equals(integrityKey.getEncoded(), other.integrityKey.getEncoded());
        }
    }

    /** Ciphertext, IV and MAC of one encrypted value. */
    public static class CipherTextIvMac {
        private final byte[] cipherText;
        private final byte[] iv;
        private final byte[] mac;

        public CipherTextIvMac(byte[] c, byte[] i, byte[] h) {
            cipherText = c.clone();
            iv = i.clone();
            mac = h.clone();
        }

        /**
         * Parses "base64(iv):base64(mac):base64(ciphertext)", the form {@link #toString()}
         * writes. Anything else throws IllegalArgumentException.
         */
        public CipherTextIvMac(String base64IvAndCiphertext) {
            String[] civArray = base64IvAndCiphertext.split(":");
            if (civArray.length != 3) {
                throw new IllegalArgumentException("Cannot parse iv:mac:ciphertext");
            }
            iv = Base64.getDecoder().decode(civArray[0]);
            mac = Base64.getDecoder().decode(civArray[1]);
            cipherText = Base64.getDecoder().decode(civArray[2]);
        }

        public byte[] getCipherText() {
            return cipherText;
        }

        public byte[] getIv() {
            return iv;
        }

        public byte[] getMac() {
            return mac;
        }

        public static byte[] ivCipherConcat(byte[] iv, byte[] cipherText) {
            byte[] combined = new byte[iv.length + cipherText.length];
            System.arraycopy(iv, 0, combined, 0, iv.length);
            System.arraycopy(cipherText, 0, combined, iv.length, cipherText.length);
            return combined;
        }

        @Override
        public String toString() {
            Base64.Encoder encoder = Base64.getEncoder();
            return encoder.encodeToString(iv) + ":" + encoder.encodeToString(mac) + ":"
                    + encoder.encodeToString(cipherText);
        }

        @Override
        public int hashCode() {
            int result = Arrays.hashCode(cipherText);
            result = 31 * result + Arrays.hashCode(iv);
            return 31 * result + Arrays.hashCode(mac);
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof CipherTextIvMac)) {
                return false;
            }
            CipherTextIvMac other = (CipherTextIvMac) obj;
            return Arrays.equals(cipherText, other.cipherText) && Arrays.equals(iv, other.iv)
                    && Arrays.equals(mac, other.mac);
        }
    }
}
