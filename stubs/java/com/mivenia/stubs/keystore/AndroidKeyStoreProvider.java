/*
 * Stand-in for the device's "AndroidKeyStore" security provider, which is part of the Android
 * system and absent under Robolectric. EncryptedSharedPreferences (through MasterKeys and Tink's
 * keystore client), the fingerprint cipher and the Realm salt wrapper ask for KeyStore,
 * KeyGenerator and KeyPairGenerator "AndroidKeyStore". This provider keeps the keys in memory
 * (one store per class loader, so per Robolectric sandbox) as ordinary JCE keys, so the platform's
 * own ciphers use them. It also serves the "PKCS7Padding" AES transformations that Android names
 * and the desktop JCE does not. Tests and the run command call install() before the app starts.
 */
package com.mivenia.stubs.keystore;

import java.security.Provider;
import java.security.Security;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

public final class AndroidKeyStoreProvider extends Provider {

    public static final String NAME = "AndroidKeyStore";

    public AndroidKeyStoreProvider() {
        super(NAME, "1.0", "In-memory stand-in for the Android key store");
        add("KeyStore", NAME, InMemoryKeyStoreSpi.class, InMemoryKeyStoreSpi::new);

        add("KeyGenerator", "AES", KeyStoreKeyGeneratorSpi.class, () -> new KeyStoreKeyGeneratorSpi("AES", 128));
        add("KeyGenerator", "HmacSHA1", KeyStoreKeyGeneratorSpi.class, () -> new KeyStoreKeyGeneratorSpi("HmacSHA1", 160));
        add("KeyGenerator", "HmacSHA224", KeyStoreKeyGeneratorSpi.class, () -> new KeyStoreKeyGeneratorSpi("HmacSHA224", 224));
        add("KeyGenerator", "HmacSHA256", KeyStoreKeyGeneratorSpi.class, () -> new KeyStoreKeyGeneratorSpi("HmacSHA256", 256));
        add("KeyGenerator", "HmacSHA384", KeyStoreKeyGeneratorSpi.class, () -> new KeyStoreKeyGeneratorSpi("HmacSHA384", 384));
        add("KeyGenerator", "HmacSHA512", KeyStoreKeyGeneratorSpi.class, () -> new KeyStoreKeyGeneratorSpi("HmacSHA512", 512));

        add("KeyPairGenerator", "RSA", KeyStoreKeyPairGeneratorSpi.class, () -> new KeyStoreKeyPairGeneratorSpi("RSA"));
        add("KeyPairGenerator", "EC", KeyStoreKeyPairGeneratorSpi.class, () -> new KeyStoreKeyPairGeneratorSpi("EC"));

        add("Cipher", "AES/CBC/PKCS7Padding", Pkcs7PaddingCipherSpi.class, () -> new Pkcs7PaddingCipherSpi("AES/CBC/PKCS5Padding"));
        add("Cipher", "AES/ECB/PKCS7Padding", Pkcs7PaddingCipherSpi.class, () -> new Pkcs7PaddingCipherSpi("AES/ECB/PKCS5Padding"));
    }

    /**
     * Registers this provider unless this very class is already registered; a provider of that
     * name from another class loader (an earlier Robolectric sandbox) is replaced.
     */
    public static synchronized void install() {
        Provider existing = Security.getProvider(NAME);
        if (existing != null && existing.getClass() == AndroidKeyStoreProvider.class) {
            return;
        }
        if (existing != null) {
            Security.removeProvider(NAME);
        }
        Security.addProvider(new AndroidKeyStoreProvider());
    }

    private void add(String type, String algorithm, Class<?> spiClass, Supplier<Object> factory) {
        putService(new SuppliedService(this, type, algorithm, spiClass, factory));
    }

    /** A service that builds its SPI directly instead of loading a class by name. */
    private static final class SuppliedService extends Service {
        private final Supplier<Object> factory;

        SuppliedService(Provider provider, String type, String algorithm, Class<?> spiClass,
                        Supplier<Object> factory) {
            super(provider, type, algorithm, spiClass.getName(), aliases(algorithm),
                    (Map<String, String>) null);
            this.factory = factory;
        }

        private static List<String> aliases(String algorithm) {
            // Android spells these in upper case too; JCA lookups are case-insensitive anyway.
            return Arrays.asList(algorithm.toUpperCase());
        }

        @Override
        public Object newInstance(Object constructorParameter) {
            return factory.get();
        }

        @Override
        public boolean supportsParameter(Object parameter) {
            return true;
        }
    }
}
