/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): what Realm
 * and DynamicRealm share. An instance is one thread's handle on an in-memory store (one store per
 * Realm file path, for the life of the process); getInstance on the same thread returns the same
 * handle and counts references, close() counts down. Write transactions hold the store's write lock.
 */
package io.realm;

import android.content.Context;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;

import java.io.Closeable;
import java.io.File;
import java.util.List;

public abstract class BaseRealm implements Closeable {

    static volatile Context applicationContext;

    /** Read by the repo's module mediator while it builds proxies. */
    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<RealmObjectContext>() {
        @Override
        protected RealmObjectContext initialValue() {
            return new RealmObjectContext();
        }
    };

    final RealmConfiguration configuration;
    final RealmStore store;
    final Thread thread;
    int referenceCount = 1;
    volatile boolean closed;

    BaseRealm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
        this.thread = Thread.currentThread();
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
    }

    public RealmConfiguration getConfiguration() {
        return configuration;
    }

    public String getPath() {
        return configuration.getPath();
    }

    /** The schema version of the store (the configuration's, once any migration ran). */
    public long getVersion() {
        return store.schemaVersion;
    }

    public boolean isClosed() {
        return closed;
    }

    public boolean isInTransaction() {
        return !closed && store.writeLock.isHeldByCurrentThread();
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    /** Nothing to refresh: every handle reads the one in-memory store. */
    public void refresh() {
        checkIfValid();
    }

    public boolean isAutoRefresh() {
        return true;
    }

    public boolean isEmpty() {
        checkIfValid();
        for (Class<?> c : store.schemaClasses) {
            if (store.count(c) > 0) {
                return false;
            }
        }
        return true;
    }

    public RealmSchema getSchema() {
        return new RealmSchema(this);
    }

    public void deleteAll() {
        checkIfValid();
        store.checkInTransaction();
        store.deleteEverything();
    }

    /**
     * Nothing is written: the data lives only in memory. The destination file is left as it was.
     */
    public void writeCopyTo(File destination) {
        checkIfValid();
        if (destination == null) {
            throw new IllegalArgumentException("The destination argument cannot be null");
        }
    }

    /** As writeCopyTo: the in-memory store has no file to copy or re-key. */
    public void writeEncryptedCopyTo(File destination, byte[] key) {
        writeCopyTo(destination);
    }

    @Override
    public void close() {
        if (closed) {
            return;
        }
        if (--referenceCount > 0) {
            return;
        }
        if (store.writeLock.isHeldByCurrentThread()) {
            store.cancel();
        }
        closed = true;
        store.removeListenersOf(this);
        forget();
    }

    /** Drops this handle from its thread's cache once it is fully closed. */
    abstract void forget();

    /** What the repo's mediator hands a proxy while it is being built; unused by the in-memory store. */
    public static final class RealmObjectContext {
        private BaseRealm realm;
        private Row row;
        private ColumnInfo columnInfo;
        private boolean acceptDefaultValue;
        private List<String> excludeFields;

        public void set(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
            this.realm = realm;
            this.row = row;
            this.columnInfo = columnInfo;
            this.acceptDefaultValue = acceptDefaultValue;
            this.excludeFields = excludeFields;
        }

        BaseRealm getRealm() {
            return realm;
        }

        public Row getRow() {
            return row;
        }

        public ColumnInfo getColumnInfo() {
            return columnInfo;
        }

        public boolean getAcceptDefaultValue() {
            return acceptDefaultValue;
        }

        public List<String> getExcludeFields() {
            return excludeFields;
        }

        public void clear() {
            realm = null;
            row = null;
            columnInfo = null;
            acceptDefaultValue = false;
            excludeFields = null;
        }
    }
}
