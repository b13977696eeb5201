/*
 * Part of the AndroidKeyStore stand-in (see AndroidKeyStoreProvider): Android names AES's block
 * padding "PKCS7Padding" (the app asks for "AES/CBC/PKCS7Padding"), while the desktop JCE only
 * knows it as "PKCS5Padding", which for a 16-byte block is the same padding. This cipher hands
 * every call to the platform's PKCS5Padding cipher.
 */
package com.mivenia.stubs.keystore;

import java.security.AlgorithmParameters;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.ShortBufferException;

public final class Pkcs7PaddingCipherSpi extends CipherSpi {

    private final String transformation;
    private Cipher delegate;

    Pkcs7PaddingCipherSpi(String transformation) {
        this.transformation = transformation;
    }

    private Cipher delegate() {
        if (delegate == null) {
            try {
                delegate = Cipher.getInstance(transformation);
            } catch (NoSuchAlgorithmException | NoSuchPaddingException e) {
                throw new ProviderException("No " + transformation + " cipher", e);
            }
        }
        return delegate;
    }

    @Override
    protected void engineSetMode(String mode) throws NoSuchAlgorithmException {
        if (!transformation.split("/")[1].equalsIgnoreCase(mode)) {
            throw new NoSuchAlgorithmException("Only " + transformation);
        }
    }

    @Override
    protected void engineSetPadding(String padding) throws NoSuchPaddingException {
        if (!"PKCS7Padding".equalsIgnoreCase(padding) && !"PKCS5Padding".equalsIgnoreCase(padding)) {
            throw new NoSuchPaddingException("Only PKCS7Padding");
        }
    }

    @Override
    protected int engineGetBlockSize() {
        return delegate().getBlockSize();
    }

    @Override
    protected int engineGetOutputSize(int inputLen) {
        return delegate().getOutputSize(inputLen);
    }

    @Override
    protected byte[] engineGetIV() {
        return delegate().getIV();
    }

    @Override
    protected AlgorithmParameters engineGetParameters() {
        return delegate().getParameters();
    }

    @Override
    protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
        if (random == null) {
            delegate().init(opmode, key);
        } else {
            delegate().init(opmode, key, random);
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (random == null) {
            delegate().init(opmode, key, params);
        } else {
            delegate().init(opmode, key, params, random);
        }
    }

    @Override
    protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
            throws InvalidKeyException, InvalidAlgorithmParameterException {
        if (random == null) {
            delegate().init(opmode, key, params);
        } else {
            delegate().init(opmode, key, params, random);
        }
    }

    @Override
    protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
        return delegate().update(input, inputOffset, inputLen);
    }

    @Override
    protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws ShortBufferException {
        return delegate().update(input, inputOffset, inputLen, output, outputOffset);
    }

    @Override
    protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
            throws IllegalBlockSizeException, BadPaddingException {
        return delegate().doFinal(input, inputOffset, inputLen);
    }

    @Override
    protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
            throws ShortBufferException, IllegalBlockSizeException, BadPaddingException {
        return delegate().doFinal(input, inputOffset, inputLen, output, outputOffset);
    }

    @Override
    protected int engineGetKeySize(Key key) throws InvalidKeyException {
        return key.getEncoded() == null ? 0 : key.getEncoded().length * 8;
    }
}
