/*
 * Part of the AndroidKeyStore stand-in (see AndroidKeyStoreProvider): KeyGenerator for AES and
 * HMAC keys. Takes a KeyGenParameterSpec, makes an ordinary random key of the spec's size (or the
 * algorithm's default), stores it under the spec's alias, replacing any key there, and returns it.
 */
package com.mivenia.stubs.keystore;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public final class KeyStoreKeyGeneratorSpi extends KeyGeneratorSpi {

    private final String algorithm;
    private final int defaultKeySize;
    private KeyGenSpec spec;
    private SecureRandom random;

    KeyStoreKeyGeneratorSpi(String algorithm, int defaultKeySize) {
        this.algorithm = algorithm;
        this.defaultKeySize = defaultKeySize;
    }

    @Override
    protected void engineInit(SecureRandom random) {
        throw new UnsupportedOperationException("Initialize with a KeyGenParameterSpec");
    }

    @Override
    protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        KeyGenSpec read = KeyGenSpec.read(params);
        int size = read.keySize > 0 ? read.keySize : defaultKeySize;
        if ("AES".equals(algorithm) && size != 128 && size != 192 && size != 256) {
            throw new InvalidAlgorithmParameterException("Unsupported AES key size " + size);
        }
        if (size % 8 != 0) {
            throw new InvalidAlgorithmParameterException("Key size must be a multiple of 8: " + size);
        }
        this.spec = read;
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    protected void engineInit(int keysize, SecureRandom random) {
        throw new InvalidParameterException("Initialize with a KeyGenParameterSpec");
    }

    @Override
    protected SecretKey engineGenerateKey() {
        if (spec == null) {
            throw new IllegalStateException("Not initialized");
        }
        int size = spec.keySize > 0 ? spec.keySize : defaultKeySize;
        byte[] material = new byte[size / 8];
        random.nextBytes(material);
        SecretKey key = new SecretKeySpec(material, algorithm);
        InMemoryKeyStoreSpi.put(spec.alias, key, null);
        return key;
    }
}
