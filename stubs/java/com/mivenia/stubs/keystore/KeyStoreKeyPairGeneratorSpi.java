/*
 * Part of the AndroidKeyStore stand-in (see AndroidKeyStoreProvider): KeyPairGenerator for RSA and
 * EC. Takes a KeyGenParameterSpec, makes an ordinary key pair (RSA 2048 / EC P-256 unless the spec
 * says otherwise), and stores the private key under the spec's alias with a self-signed X.509
 * certificate carrying the spec's subject, serial number and validity, as the device does.
 */
package com.mivenia.stubs.keystore;

import java.math.BigInteger;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidParameterException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyPairGeneratorSpi;
import java.security.ProviderException;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.RSAKeyGenParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

public final class KeyStoreKeyPairGeneratorSpi extends KeyPairGeneratorSpi {

    private static final long DEFAULT_VALIDITY_MILLIS = 10L * 365 * 24 * 60 * 60 * 1000;

    private final String algorithm;
    private KeyGenSpec spec;
    private SecureRandom random;

    KeyStoreKeyPairGeneratorSpi(String algorithm) {
        this.algorithm = algorithm;
    }

    @Override
    public void initialize(int keysize, SecureRandom random) {
        throw new InvalidParameterException("Initialize with a KeyGenParameterSpec");
    }

    @Override
    public void initialize(AlgorithmParameterSpec params, SecureRandom random)
            throws InvalidAlgorithmParameterException {
        this.spec = KeyGenSpec.read(params);
        this.random = random != null ? random : new SecureRandom();
    }

    @Override
    public KeyPair generateKeyPair() {
        if (spec == null) {
            throw new IllegalStateException("Not initialized");
        }
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance(algorithm);
            AlgorithmParameterSpec parameters = spec.algorithmParameterSpec;
            if ("EC".equals(algorithm)) {
                if (parameters == null) {
                    parameters = new ECGenParameterSpec(curveFor(spec.keySize));
                }
                generator.initialize(parameters, random);
            } else if (parameters instanceof RSAKeyGenParameterSpec) {
                generator.initialize(parameters, random);
            } else {
                generator.initialize(spec.keySize > 0 ? spec.keySize : 2048, random);
            }
            KeyPair pair = generator.generateKeyPair();

            X500Principal subject = spec.subject != null ? spec.subject : new X500Principal("CN=fake");
            BigInteger serial = spec.serialNumber != null ? spec.serialNumber : BigInteger.ONE;
            Date notBefore = spec.notBefore != null ? spec.notBefore : new Date(0);
            Date notAfter = spec.notAfter != null ? spec.notAfter
                    : new Date(System.currentTimeMillis() + DEFAULT_VALIDITY_MILLIS);
            Certificate certificate = SelfSignedCertificate.create(pair, subject, serial, notBefore, notAfter);
            InMemoryKeyStoreSpi.put(spec.alias, pair.getPrivate(), new Certificate[]{certificate});
            return pair;
        } catch (GeneralSecurityException e) {
            throw new ProviderException("Cannot generate " + algorithm + " key pair", e);
        }
    }

    private static String curveFor(int keySize) throws InvalidAlgorithmParameterException {
        switch (keySize) {
            case -1:
            case 256:
                return "secp256r1";
            case 224:
                return "secp224r1";
            case 384:
                return "secp384r1";
            case 521:
                return "secp521r1";
            default:
                throw new InvalidAlgorithmParameterException("Unsupported EC key size " + keySize);
        }
    }
}
