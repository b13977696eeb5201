/*
 * Part of the AndroidKeyStore stand-in (see AndroidKeyStoreProvider). Reads the fields the
 * generators need from android.security.keystore.KeyGenParameterSpec by reflection: the provider
 * is registered JVM-wide while each Robolectric sandbox loads its own copy of the Android classes,
 * so the spec's class cannot be named here.
 */
package com.mivenia.stubs.keystore;

import java.lang.reflect.Method;
import java.math.BigInteger;
import java.security.InvalidAlgorithmParameterException;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Date;

import javax.security.auth.x500.X500Principal;

final class KeyGenSpec {

    private static final String SPEC_CLASS = "android.security.keystore.KeyGenParameterSpec";

    final String alias;
    /** -1 when the spec leaves it to the algorithm's default. */
    final int keySize;
    final AlgorithmParameterSpec algorithmParameterSpec;
    final X500Principal subject;
    final BigInteger serialNumber;
    final Date notBefore;
    final Date notAfter;

    private KeyGenSpec(AlgorithmParameterSpec spec) {
        alias = (String) call(spec, "getKeystoreAlias");
        Object size = call(spec, "getKeySize");
        keySize = size instanceof Integer ? (Integer) size : -1;
        algorithmParameterSpec = (AlgorithmParameterSpec) call(spec, "getAlgorithmParameterSpec");
        subject = (X500Principal) call(spec, "getCertificateSubject");
        serialNumber = (BigInteger) call(spec, "getCertificateSerialNumber");
        notBefore = (Date) call(spec, "getCertificateNotBefore");
        notAfter = (Date) call(spec, "getCertificateNotAfter");
    }

    static KeyGenSpec read(AlgorithmParameterSpec spec) throws InvalidAlgorithmParameterException {
        if (spec == null || !isKeyGenParameterSpec(spec.getClass())) {
            throw new InvalidAlgorithmParameterException("Only KeyGenParameterSpec is supported, got " + spec);
        }
        KeyGenSpec read = new KeyGenSpec(spec);
        if (read.alias == null || read.alias.isEmpty()) {
            throw new InvalidAlgorithmParameterException("KeyGenParameterSpec has no keystore alias");
        }
        return read;
    }

    private static boolean isKeyGenParameterSpec(Class<?> type) {
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            if (SPEC_CLASS.equals(c.getName())) {
                return true;
            }
        }
        return false;
    }

    private static Object call(Object target, String name) {
        try {
            Method method = target.getClass().getMethod(name);
            return method.invoke(target);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
