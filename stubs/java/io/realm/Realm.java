/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the Realm
 * entry point over an in-memory store. init / default configuration / getInstance, transactions,
 * where(), insert / insertOrUpdate / copyToRealm(OrUpdate) / copyFromRealm / createObject, delete.
 * Data lasts for the life of the process; nothing is written to the Realm file path.
 */
package io.realm;

import android.content.Context;

import io.realm.exceptions.RealmMigrationNeededException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class Realm extends BaseRealm {

    public static final String DEFAULT_REALM_NAME = "default.realm";

    private static final Object LOCK = new Object();
    private static RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<String, Realm>> THREAD_INSTANCES = new ThreadLocal<Map<String, Realm>>() {
        @Override
        protected Map<String, Realm> initialValue() {
            return new HashMap<>();
        }
    };

    public interface Transaction {
        void execute(Realm realm);
    }

    private Realm(RealmConfiguration configuration, RealmStore store) {
        super(configuration, store);
    }

    // ------------------------------------------------------------------ static entry points

    public static void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        synchronized (LOCK) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            if (defaultConfiguration == null) {
                defaultConfiguration = new RealmConfiguration.Builder().build();
            }
        }
    }

    public static Context getApplicationContext() {
        return applicationContext;
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        synchronized (LOCK) {
            defaultConfiguration = configuration;
        }
    }

    public static RealmConfiguration getDefaultConfiguration() {
        synchronized (LOCK) {
            return defaultConfiguration;
        }
    }

    public static void removeDefaultConfiguration() {
        synchronized (LOCK) {
            defaultConfiguration = null;
        }
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = getDefaultConfiguration();
        if (configuration == null) {
            if (applicationContext == null) {
                throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
            }
            throw new IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`.");
        }
        return getInstance(configuration);
    }

    /** The same handle for the same file on the same thread, counted until closed as often as opened. */
    public static Realm getInstance(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        Realm cached = instances.get(configuration.getPath());
        if (cached != null && !cached.closed) {
            cached.referenceCount++;
            return cached;
        }
        RealmStore store = RealmStore.forPath(configuration.getPath());
        open(configuration, store);
        Realm realm = new Realm(configuration, store);
        instances.put(configuration.getPath(), realm);
        return realm;
    }

    /** First open sets the store's schema version; a higher version later migrates or resets it. */
    private static void open(RealmConfiguration configuration, RealmStore store) {
        // This stub compares only schema version numbers, whereas Realm also requires a migration
        // when the model classes change while the version stays the same.
        long wanted = configuration.getSchemaVersion();
        synchronized (store) {
            store.addSchemaClasses(configuration.getRealmObjectClasses());
            if (store.initialized && store.schemaVersion == wanted) {
                return;
            }
        }
        store.writeLock.lock();
        try {
            if (!store.initialized) {
                store.schemaVersion = wanted;
                store.initialized = true;
                return;
            }
            long current = store.schemaVersion;
            if (wanted < current) {
                throw new IllegalArgumentException(String.format(
                        "Provided schema version %d is less than last set version %d.", wanted, current));
            }
            if (wanted == current) {
                return;
            }
            if (configuration.shouldDeleteRealmIfMigrationNeeded()) {
                store.clear();
                store.addSchemaClasses(configuration.getRealmObjectClasses());
            } else if (configuration.getMigration() == null) {
                throw new RealmMigrationNeededException(configuration.getPath(),
                        "Migration is required due to the following errors:\n- Property schema version changed from "
                                + current + " to " + wanted + ".");
            } else {
                DynamicRealm dynamicRealm = new DynamicRealm(configuration, store);
                configuration.getMigration().migrate(dynamicRealm, current, wanted);
            }
            store.schemaVersion = wanted;
            store.version++;
        } finally {
            store.writeLock.unlock();
        }
    }

    /** Nothing to compact in memory. */
    public static boolean compactRealm(RealmConfiguration configuration) {
        // This stub always returns true without doing anything, whereas Realm compacts the Realm
        // file on disk and reports whether that worked.
        return true;
    }

    /** Drops the store of this configuration's file, as deleting the file would. */
    public static boolean deleteRealm(RealmConfiguration configuration) {
        // This stub clears the store even while instances of this configuration are still open,
        // whereas Realm throws IllegalStateException for a Realm that is still open.
        RealmStore store = RealmStore.forPath(configuration.getPath());
        store.clear();
        store.initialized = false;
        return true;
    }

    public static int getLocalInstanceCount(RealmConfiguration configuration) {
        Realm realm = THREAD_INSTANCES.get().get(configuration.getPath());
        return realm == null || realm.closed ? 0 : realm.referenceCount;
    }

    @Override
    void forget() {
        Map<String, Realm> instances = THREAD_INSTANCES.get();
        if (instances.get(configuration.getPath()) == this) {
            instances.remove(configuration.getPath());
        }
    }

    // ------------------------------------------------------------------ transactions

    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        // This stub never reads allowWritesOnUiThread, whereas Realm's executeTransaction throws
        // when it runs on the UI thread and that flag is false.
        beginTransaction();
        try {
            transaction.execute(this);
            commitTransaction();
        } catch (Throwable e) {
            if (isInTransaction()) {
                cancelTransaction();
            }
            throwUnchecked(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> void throwUnchecked(Throwable e) throws T {
        throw (T) e;
    }

    // ------------------------------------------------------------------ queries

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz, null);
    }

    // ------------------------------------------------------------------ writes

    public <E extends RealmModel> E createObject(Class<E> clazz) {
        checkIfValid();
        store.checkInTransaction();
        return store.createObject(clazz, false, null);
    }

    public <E extends RealmModel> E createObject(Class<E> clazz, Object primaryKeyValue) {
        checkIfValid();
        store.checkInTransaction();
        return store.createObject(clazz, true, primaryKeyValue);
    }

    /**
     * This stub accepts the flags but ignores them, whereas Realm uses
     * CHECK_SAME_VALUES_BEFORE_SET to skip setting fields whose values have not changed.
     */
    public <E extends RealmModel> E copyToRealm(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        checkIfValid();
        store.checkInTransaction();
        return store.copyIn(object, false, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects, ImportFlag... flags) {
        checkIfValid();
        store.checkInTransaction();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNullObject(object);
            out.add(store.copyIn(object, false, cache));
        }
        return out;
    }

    public <E extends RealmModel> E copyToRealmOrUpdate(E object, ImportFlag... flags) {
        checkNotNullObject(object);
        checkHasPrimaryKey(object.getClass());
        checkIfValid();
        store.checkInTransaction();
        return store.copyIn(object, true, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects, ImportFlag... flags) {
        checkIfValid();
        store.checkInTransaction();
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        for (E object : objects) {
            checkNotNullObject(object);
            checkHasPrimaryKey(object.getClass());
            out.add(store.copyIn(object, true, cache));
        }
        return out;
    }

    public void insert(RealmModel object) {
        checkNotNullObject(object);
        checkIfValid();
        store.checkInTransaction();
        store.copyIn(object, false, new IdentityHashMap<Object, Object>());
    }

    public void insert(Collection<? extends RealmModel> objects) {
        checkIfValid();
        store.checkInTransaction();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkNotNullObject(object);
            store.copyIn(object, false, cache);
        }
    }

    public void insertOrUpdate(RealmModel object) {
        checkNotNullObject(object);
        checkIfValid();
        store.checkInTransaction();
        store.copyIn(object, true, new IdentityHashMap<Object, Object>());
    }

    public void insertOrUpdate(Collection<? extends RealmModel> objects) {
        checkIfValid();
        store.checkInTransaction();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        for (RealmModel object : objects) {
            checkNotNullObject(object);
            store.copyIn(object, true, cache);
        }
    }

    public void delete(Class<? extends RealmModel> clazz) {
        checkIfValid();
        store.checkInTransaction();
        store.deleteAllOf(clazz);
    }

    // ------------------------------------------------------------------ detached copies

    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(realmObject, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> E copyFromRealm(E realmObject, int maxDepth) {
        checkMaxDepth(maxDepth);
        checkValidManaged(realmObject);
        return store.detachedCopy(realmObject, 0, maxDepth, new IdentityHashMap<Object, Object>());
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        return copyFromRealm(realmObjects, Integer.MAX_VALUE);
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects, int maxDepth) {
        checkMaxDepth(maxDepth);
        if (realmObjects == null) {
            return new ArrayList<>(0);
        }
        List<E> out = new ArrayList<>();
        IdentityHashMap<Object, Object> cache = new IdentityHashMap<>();
        for (E object : realmObjects) {
            checkValidManaged(object);
            out.add(store.detachedCopy(object, 0, maxDepth, cache));
        }
        return out;
    }

    // ------------------------------------------------------------------ listeners

    public void addChangeListener(final RealmChangeListener<Realm> listener) {
        checkIfValid();
        // This stub registers the listener on any thread, whereas Realm throws
        // IllegalStateException when the current thread has no Looper to deliver changes on.
        store.addListener(this, this, listener, new Runnable() {
            @Override
            public void run() {
                listener.onChange(Realm.this);
            }
        });
    }

    public void removeChangeListener(RealmChangeListener<Realm> listener) {
        store.removeListener(this, listener);
    }

    public void removeAllChangeListeners() {
        store.removeAllListeners(this);
    }

    // ------------------------------------------------------------------ checks

    private static void checkNotNullObject(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
    }

    private static void checkHasPrimaryKey(Class<?> clazz) {
        if (RealmStore.meta(clazz).primaryKey == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
    }

    private static void checkMaxDepth(int maxDepth) {
        if (maxDepth < 0) {
            throw new IllegalArgumentException("maxDepth must be > 0. It was: " + maxDepth);
        }
    }

    private void checkValidManaged(Object object) {
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied from Realm.");
        }
        if (!RealmObject.isManaged((RealmModel) object) || !RealmObject.isValid((RealmModel) object)) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
