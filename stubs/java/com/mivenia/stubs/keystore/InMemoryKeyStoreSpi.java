/*
 * Part of the AndroidKeyStore stand-in (see AndroidKeyStoreProvider): the KeyStore itself. Entries
 * live in a static map of this class, so every KeyStore.getInstance("AndroidKeyStore") in one
 * class loader sees the same keys, as on a device. load() takes no stream and store() writes
 * nothing; entries need no password.
 */
package com.mivenia.stubs.keystore;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.KeyStoreSpi;
import java.security.PrivateKey;
import java.security.UnrecoverableEntryException;
import java.security.cert.Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.SecretKey;

public final class InMemoryKeyStoreSpi extends KeyStoreSpi {

    static final class Entry {
        final Key key;
        final Certificate[] chain;
        final Date created = new Date();

        Entry(Key key, Certificate[] chain) {
            this.key = key;
            this.chain = chain;
        }
    }

    private static final Map<String, Entry> ENTRIES = new LinkedHashMap<>();

    static void put(String alias, Key key, Certificate[] chain) {
        synchronized (ENTRIES) {
            ENTRIES.put(alias, new Entry(key, chain == null ? null : chain.clone()));
        }
    }

    private static Entry get(String alias) {
        synchronized (ENTRIES) {
            return ENTRIES.get(alias);
        }
    }

    @Override
    public Key engineGetKey(String alias, char[] password) {
        Entry entry = get(alias);
        return entry == null ? null : entry.key;
    }

    @Override
    public Certificate[] engineGetCertificateChain(String alias) {
        Entry entry = get(alias);
        return entry == null || entry.chain == null ? null : entry.chain.clone();
    }

    @Override
    public Certificate engineGetCertificate(String alias) {
        Entry entry = get(alias);
        return entry == null || entry.chain == null || entry.chain.length == 0 ? null : entry.chain[0];
    }

    @Override
    public Date engineGetCreationDate(String alias) {
        Entry entry = get(alias);
        return entry == null ? null : new Date(entry.created.getTime());
    }

    @Override
    public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain)
            throws KeyStoreException {
        if (key instanceof PrivateKey && (chain == null || chain.length == 0)) {
            throw new KeyStoreException("A private key needs a certificate chain");
        }
        if (!(key instanceof PrivateKey) && !(key instanceof SecretKey)) {
            throw new KeyStoreException("Unsupported key " + key);
        }
        put(alias, key, chain);
    }

    @Override
    public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) throws KeyStoreException {
        throw new KeyStoreException("Encoded keys are not supported");
    }

    @Override
    public void engineSetCertificateEntry(String alias, Certificate cert) throws KeyStoreException {
        Entry entry = get(alias);
        if (entry != null && entry.key != null) {
            throw new KeyStoreException("Alias " + alias + " holds a key");
        }
        put(alias, null, new Certificate[]{cert});
    }

    @Override
    public void engineDeleteEntry(String alias) {
        synchronized (ENTRIES) {
            ENTRIES.remove(alias);
        }
    }

    @Override
    public Enumeration<String> engineAliases() {
        synchronized (ENTRIES) {
            return Collections.enumeration(new ArrayList<>(ENTRIES.keySet()));
        }
    }

    @Override
    public boolean engineContainsAlias(String alias) {
        return get(alias) != null;
    }

    @Override
    public int engineSize() {
        synchronized (ENTRIES) {
            return ENTRIES.size();
        }
    }

    @Override
    public boolean engineIsKeyEntry(String alias) {
        Entry entry = get(alias);
        return entry != null && entry.key != null;
    }

    @Override
    public boolean engineIsCertificateEntry(String alias) {
        Entry entry = get(alias);
        return entry != null && entry.key == null;
    }

    @Override
    public String engineGetCertificateAlias(Certificate cert) {
        synchronized (ENTRIES) {
            for (Map.Entry<String, Entry> e : ENTRIES.entrySet()) {
                Certificate[] chain = e.getValue().chain;
                if (chain != null && chain.length > 0 && chain[0].equals(cert)) {
                    return e.getKey();
                }
            }
        }
        return null;
    }

    /** Like the device's store, entries are read without a password. */
    @Override
    public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protParam)
            throws UnrecoverableEntryException {
        Entry entry = get(alias);
        if (entry == null) {
            return null;
        }
        if (entry.key == null) {
            return new KeyStore.TrustedCertificateEntry(entry.chain[0]);
        }
        if (entry.key instanceof PrivateKey) {
            return new KeyStore.PrivateKeyEntry((PrivateKey) entry.key, entry.chain.clone());
        }
        return new KeyStore.SecretKeyEntry((SecretKey) entry.key);
    }

    @Override
    public void engineStore(OutputStream stream, char[] password) throws IOException {
        if (stream != null) {
            throw new IOException("The key store cannot be written to a stream");
        }
    }

    @Override
    public void engineLoad(InputStream stream, char[] password) throws IOException {
        if (stream != null) {
            throw new IOException("The key store cannot be read from a stream");
        }
    }
}
