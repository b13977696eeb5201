/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the in-memory
 * storage engine behind Realm, RealmQuery, RealmResults and RealmList. One store per Realm file
 * path; objects are kept per model class; fields are read and written by reflection on the model
 * classes' own declared fields. Managed objects are the stored instances themselves.
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;
import io.realm.internal.RealmObjectProxy;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReentrantLock;

final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();

    /**
     * Data lives only in this map for the life of the JVM and is never written to the path, unlike
     * Realm, which keeps each Realm in a file on disk.
     */
    static RealmStore forPath(String path) {
        synchronized (STORES) {
            RealmStore store = STORES.get(path);
            if (store == null) {
                store = new RealmStore(path);
                STORES.put(path, store);
            }
            return store;
        }
    }

    final String path;
    boolean initialized;
    long schemaVersion;
    /** Model classes named by the configuration's modules, plus every class stored so far. */
    final Set<Class<?>> schemaClasses = new LinkedHashSet<>();
    /** Schema descriptions handed to migrations; they describe, they don't change the stored objects. */
    final Map<String, RealmObjectSchema> schemas = new LinkedHashMap<>();

    private final Map<Class<?>, Table> tables = new LinkedHashMap<>();
    final ReentrantLock writeLock = new ReentrantLock();
    /** Bumped on every change a query could see; RealmResults re-run their query when it moves. */
    volatile long version;
    /** Bumped when objects are deleted or un-deleted; managed RealmLists re-filter when it moves. */
    volatile long deleteStamp;

    // Undo log of the open write transaction.
    private final List<RealmObject> txInserted = new ArrayList<>();
    private final List<RealmObject> txDeleted = new ArrayList<>();
    private final IdentityHashMap<RealmList<?>, List<Object>> txListsBefore = new IdentityHashMap<>();
    private final IdentityHashMap<Object, Object[]> txFieldsBefore = new IdentityHashMap<>();

    private final List<Registration> listeners = new CopyOnWriteArrayList<>();

    private RealmStore(String path) {
        this.path = path;
    }

    // ------------------------------------------------------------------ class metadata

    static final class ClassMeta {
        final Class<?> type;
        final String simpleName;
        final Field[] fields;
        final Map<String, Field> byName = new HashMap<>();
        final Field primaryKey;
        final Field[] links;
        final Field[] lists;
        final Map<Field, Class<?>> listElementTypes = new HashMap<>();
        final Constructor<?> constructor;

        ClassMeta(Class<?> type) {
            this.type = type;
            this.simpleName = type.getSimpleName();
            List<Class<?>> chain = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                chain.add(0, c);
            }
            List<Field> all = new ArrayList<>();
            List<Field> linkList = new ArrayList<>();
            List<Field> listList = new ArrayList<>();
            Field pk = null;
            for (Class<?> c : chain) {
                for (Field f : c.getDeclaredFields()) {
                    int mod = f.getModifiers();
                    if (Modifier.isStatic(mod) || Modifier.isTransient(mod) || f.isSynthetic()
                            || f.isAnnotationPresent(Ignore.class)) {
                        continue;
                    }
                    f.setAccessible(true);
                    all.add(f);
                    byName.put(f.getName(), f);
                    if (f.isAnnotationPresent(PrimaryKey.class)) {
                        pk = f;
                    }
                    if (RealmModel.class.isAssignableFrom(f.getType())) {
                        linkList.add(f);
                    } else if (RealmList.class.isAssignableFrom(f.getType())) {
                        listList.add(f);
                        Type g = f.getGenericType();
                        if (g instanceof ParameterizedType) {
                            Type arg = ((ParameterizedType) g).getActualTypeArguments()[0];
                            if (arg instanceof Class) {
                                listElementTypes.put(f, (Class<?>) arg);
                            }
                        }
                    }
                }
            }
            this.fields = all.toArray(new Field[0]);
            this.primaryKey = pk;
            this.links = linkList.toArray(new Field[0]);
            this.lists = listList.toArray(new Field[0]);
            Constructor<?> ctor = null;
            try {
                ctor = type.getDeclaredConstructor();
                ctor.setAccessible(true);
            } catch (Exception ignored) {
            }
            this.constructor = ctor;
        }

        Field field(String name) {
            Field f = byName.get(name);
            if (f == null) {
                throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + simpleName + "'.");
            }
            return f;
        }

        boolean hasLinks() {
            return links.length > 0 || lists.length > 0;
        }
    }

    private static final Map<Class<?>, ClassMeta> METAS = new ConcurrentHashMap<>();

    static Class<?> modelClass(Class<?> c) {
        if (RealmObjectProxy.class.isAssignableFrom(c) && c.getSuperclass() != null) {
            return c.getSuperclass();
        }
        return c;
    }

    static ClassMeta meta(Class<?> c) {
        Class<?> model = modelClass(c);
        ClassMeta m = METAS.get(model);
        if (m == null) {
            m = new ClassMeta(model);
            METAS.put(model, m);
        }
        return m;
    }

    static Object get(Field f, Object o) {
        try {
            return f.get(o);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field " + f.getName(), e);
        }
    }

    static void set(Field f, Object o, Object v) {
        try {
            if (v == null && f.getType().isPrimitive()) {
                return;
            }
            f.set(o, coerce(v, f.getType()));
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot write field " + f.getName(), e);
        }
    }

    /** Converts a number to the field's numeric type (a primary key given as Integer for a long field). */
    static Object coerce(Object v, Class<?> type) {
        if (!(v instanceof Number) || type.isInstance(v)) {
            return v;
        }
        Number n = (Number) v;
        if (type == long.class || type == Long.class) return n.longValue();
        if (type == int.class || type == Integer.class) return n.intValue();
        if (type == short.class || type == Short.class) return n.shortValue();
        if (type == byte.class || type == Byte.class) return n.byteValue();
        if (type == double.class || type == Double.class) return n.doubleValue();
        if (type == float.class || type == Float.class) return n.floatValue();
        return v;
    }

    static Object copyValue(Object v) {
        if (v instanceof Date) {
            return new Date(((Date) v).getTime());
        }
        if (v instanceof byte[]) {
            return ((byte[]) v).clone();
        }
        return v;
    }

    @SuppressWarnings("unchecked")
    static <E> E newInstance(ClassMeta m) {
        try {
            if (m.constructor != null) {
                return (E) m.constructor.newInstance();
            }
        } catch (Exception ignored) {
            // A constructor that fails (for example an injector that is not ready) falls back to
            // allocation without a constructor below.
        }
        try {
            Field f = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe");
            f.setAccessible(true);
            Object unsafe = f.get(null);
            return (E) unsafe.getClass().getMethod("allocateInstance", Class.class).invoke(unsafe, m.type);
        } catch (Exception e) {
            throw new RealmException("Could not create an instance of " + m.type.getName(), e);
        }
    }

    static RealmObject asRealmObject(Object o) {
        if (!(o instanceof RealmObject)) {
            // Realm also stores classes that implement RealmModel and carry @RealmClass, but this
            // stub rejects anything that does not extend RealmObject.
            throw new IllegalArgumentException("This stand-in stores only classes that extend RealmObject: "
                    + (o == null ? "null" : o.getClass().getName()));
        }
        return (RealmObject) o;
    }

    static boolean isDeleted(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realm$deleted;
    }

    boolean isManagedHere(Object o) {
        return o instanceof RealmObject && ((RealmObject) o).realm$store == this && !((RealmObject) o).realm$deleted;
    }

    // ------------------------------------------------------------------ tables

    private static final class Table {
        final ClassMeta meta;
        final ArrayList<RealmObject> rows = new ArrayList<>();
        int dead;

        Table(ClassMeta meta) {
            this.meta = meta;
        }
    }

    private Table table(Class<?> c) {
        ClassMeta m = meta(c);
        Table t = tables.get(m.type);
        if (t == null) {
            t = new Table(m);
            tables.put(m.type, t);
            schemaClasses.add(m.type);
        }
        return t;
    }

    /** The live objects of a class, in insertion order. */
    @SuppressWarnings("unchecked")
    synchronized <E> List<E> rows(Class<E> c) {
        Table t = tables.get(meta(c).type);
        if (t == null) {
            return new ArrayList<>(0);
        }
        ArrayList<E> out = new ArrayList<>(t.rows.size() - t.dead);
        for (RealmObject o : t.rows) {
            if (!o.realm$deleted) {
                out.add((E) o);
            }
        }
        return out;
    }

    /** Adds the live objects of a class that pass the predicate (all when null) to out, up to limit. */
    @SuppressWarnings("unchecked")
    synchronized <E> void scan(Class<E> c, RealmQuery.Pred predicate, int limit, List<E> out) {
        Table t = tables.get(meta(c).type);
        if (t == null || limit <= 0) {
            return;
        }
        for (RealmObject o : t.rows) {
            if (!o.realm$deleted && (predicate == null || predicate.test(o))) {
                out.add((E) o);
                if (out.size() >= limit) {
                    return;
                }
            }
        }
    }

    synchronized long count(Class<?> c) {
        Table t = tables.get(meta(c).type);
        return t == null ? 0 : t.rows.size() - t.dead;
    }

    private RealmObject findByPrimaryKey(Table t, Object key) {
        Field pk = t.meta.primaryKey;
        for (RealmObject o : t.rows) {
            if (!o.realm$deleted && RealmQuery.valuesEqual(get(pk, o), key, true)) {
                return o;
            }
        }
        return null;
    }

    private void addRow(Table t, RealmObject o) {
        o.realm$store = this;
        o.realm$deleted = false;
        t.rows.add(o);
        txInserted.add(o);
        version++;
    }

    // ------------------------------------------------------------------ writes

    void checkInTransaction() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    /**
     * Copies an object graph into the store and returns the managed object. Objects already
     * managed here are returned as they are. With update, an object whose primary key is already
     * stored overwrites that stored object; without it, that is an error.
     */
    @SuppressWarnings("unchecked")
    synchronized <E> E copyIn(E src, boolean update, IdentityHashMap<Object, Object> cache) {
        if (src == null) {
            return null;
        }
        if (isManagedHere(src)) {
            return src;
        }
        Object done = cache.get(src);
        if (done != null) {
            return (E) done;
        }
        asRealmObject(src);
        Table t = table(src.getClass());
        ClassMeta m = t.meta;
        RealmObject target = null;
        boolean existing = false;
        if (m.primaryKey != null) {
            Object key = get(m.primaryKey, src);
            target = findByPrimaryKey(t, key);
            if (target != null) {
                if (!update) {
                    throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key + " ("
                            + m.simpleName + "." + m.primaryKey.getName() + ")");
                }
                existing = true;
                rememberFields(target, m);
            }
        }
        if (target == null) {
            // The stored object is a plain instance of the model class, whereas Realm returns an
            // instance of the generated proxy subclass.
            target = newInstance(m);
        }
        cache.put(src, target);
        if (!existing) {
            addRow(t, target);
        } else {
            version++;
        }
        for (Field f : m.fields) {
            Object v = get(f, src);
            if (RealmModel.class.isAssignableFrom(f.getType())) {
                set(f, target, v == null ? null : copyIn(v, update, cache));
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                RealmList<Object> list = existing ? (RealmList<Object>) get(f, target) : null;
                if (list == null || list.store != this) {
                    list = new RealmList<>();
                    list.manage(this, (Class<Object>) m.listElementTypes.get(f));
                    set(f, target, list);
                } else {
                    rememberList(list);
                    list.raw.clear();
                }
                if (v != null) {
                    for (Object element : new ArrayList<Object>((RealmList<Object>) v)) {
                        list.raw.add(element instanceof RealmModel ? copyIn(element, update, cache) : copyValue(element));
                    }
                }
                list.changed();
            } else {
                set(f, target, copyValue(v));
            }
        }
        return (E) target;
    }

    /** A new managed object, built by its constructor, with empty managed lists. */
    @SuppressWarnings("unchecked")
    synchronized <E> E createObject(Class<E> clazz, boolean withKey, Object key) {
        Table t = table(clazz);
        ClassMeta m = t.meta;
        if (m.primaryKey != null && !withKey) {
            throw new RealmException("'" + m.simpleName + "' has a primary key, use 'createObject(Class<E>, Object)' instead.");
        }
        if (m.primaryKey == null && withKey) {
            throw new RealmException("'" + m.simpleName + "' has no primary key defined, use 'createObject(Class<E>)' instead.");
        }
        if (withKey && findByPrimaryKey(t, key) != null) {
            throw new RealmPrimaryKeyConstraintException("Primary key value already exists: " + key);
        }
        // As in copyIn, the new managed object is a plain model instance here, not the proxy
        // subclass that Realm's createObject returns.
        RealmObject o = newInstance(m);
        if (withKey) {
            set(m.primaryKey, o, key);
        }
        for (Field f : m.lists) {
            RealmList<Object> list = new RealmList<>();
            list.manage(this, (Class<Object>) m.listElementTypes.get(f));
            set(f, o, list);
        }
        addRow(t, o);
        return (E) o;
    }

    synchronized void delete(RealmObject o) {
        if (o.realm$deleted || o.realm$store != this) {
            throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
        }
        o.realm$deleted = true;
        Table t = table(o.getClass());
        t.dead++;
        txDeleted.add(o);
        version++;
        deleteStamp++;
    }

    synchronized void deleteAllOf(Class<?> c) {
        Table t = tables.get(meta(c).type);
        if (t == null) {
            return;
        }
        for (RealmObject o : t.rows) {
            if (!o.realm$deleted) {
                delete(o);
            }
        }
    }

    synchronized void deleteEverything() {
        for (Class<?> c : new ArrayList<>(tables.keySet())) {
            deleteAllOf(c);
        }
    }

    /** Drops all data without a transaction (a store reset by deleteRealmIfMigrationNeeded). */
    synchronized void clear() {
        for (Table t : tables.values()) {
            for (RealmObject o : t.rows) {
                o.realm$deleted = true;
            }
        }
        tables.clear();
        schemas.clear();
        version++;
        deleteStamp++;
    }

    synchronized void rememberList(RealmList<?> list) {
        if (writeLock.isHeldByCurrentThread() && !txListsBefore.containsKey(list)) {
            txListsBefore.put(list, new ArrayList<Object>(list.raw));
        }
    }

    private void rememberFields(RealmObject o, ClassMeta m) {
        if (!txFieldsBefore.containsKey(o)) {
            Object[] values = new Object[m.fields.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = get(m.fields[i], o);
            }
            txFieldsBefore.put(o, values);
        }
    }

    // ------------------------------------------------------------------ reads

    /** A detached deep copy, following links up to maxDepth (deeper links become null). */
    @SuppressWarnings("unchecked")
    synchronized <E> E detachedCopy(E src, int depth, int maxDepth, IdentityHashMap<Object, Object> cache) {
        if (src == null || depth > maxDepth || isDeleted(src)) {
            return null;
        }
        Object done = cache.get(src);
        if (done != null) {
            return (E) done;
        }
        ClassMeta m = meta(src.getClass());
        Object copy = newInstance(m);
        cache.put(src, copy);
        for (Field f : m.fields) {
            Object v = get(f, src);
            if (RealmModel.class.isAssignableFrom(f.getType())) {
                set(f, copy, v == null ? null : detachedCopy(v, depth + 1, maxDepth, cache));
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                if (v == null || depth + 1 > maxDepth) {
                    set(f, copy, depth + 1 > maxDepth ? null : v == null ? null : new RealmList<>());
                    continue;
                }
                RealmList<Object> out = new RealmList<>();
                for (Object element : (RealmList<Object>) v) {
                    out.add(element instanceof RealmModel ? detachedCopy(element, depth + 1, maxDepth, cache) : copyValue(element));
                }
                set(f, copy, out);
            } else {
                set(f, copy, copyValue(v));
            }
        }
        return (E) copy;
    }

    // ------------------------------------------------------------------ transactions

    void begin() {
        if (writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("The Realm is already in a write transaction in " + path);
        }
        writeLock.lock();
        synchronized (this) {
            clearUndoLog();
        }
    }

    void commit() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
        try {
            synchronized (this) {
                if (!txDeleted.isEmpty()) {
                    // Links and list entries that point at objects deleted in this transaction are
                    // cleared only here at commit, whereas Realm nulls such links and drops such
                    // entries as soon as the object is deleted.
                    unlinkDeleted();
                }
                clearUndoLog();
                version++;
            }
        } finally {
            writeLock.unlock();
        }
        fireListeners();
    }

    @SuppressWarnings("unchecked")
    void cancel() {
        if (!writeLock.isHeldByCurrentThread()) {
            throw new IllegalStateException("Can't cancel a non-existing write transaction");
        }
        try {
            synchronized (this) {
                for (RealmObject o : txDeleted) {
                    if (o.realm$deleted) {
                        o.realm$deleted = false;
                        table(o.getClass()).dead--;
                    }
                }
                for (RealmObject o : txInserted) {
                    if (!o.realm$deleted) {
                        o.realm$deleted = true;
                        table(o.getClass()).dead++;
                    }
                }
                for (Map.Entry<RealmList<?>, List<Object>> e : txListsBefore.entrySet()) {
                    RealmList<Object> list = (RealmList<Object>) e.getKey();
                    list.raw.clear();
                    list.raw.addAll(e.getValue());
                    list.changed();
                }
                // Only the inserts, deletes, list snapshots and copyIn overwrites that were logged
                // are rolled back, so a field set directly on a managed object keeps its new
                // value. Realm's cancelTransaction reverts every change made in the transaction.
                for (Map.Entry<Object, Object[]> e : txFieldsBefore.entrySet()) {
                    ClassMeta m = meta(e.getKey().getClass());
                    for (int i = 0; i < m.fields.length; i++) {
                        set(m.fields[i], e.getKey(), e.getValue()[i]);
                    }
                }
                clearUndoLog();
                compact();
                version++;
                deleteStamp++;
            }
        } finally {
            writeLock.unlock();
        }
    }

    private void clearUndoLog() {
        txInserted.clear();
        txDeleted.clear();
        txListsBefore.clear();
        txFieldsBefore.clear();
    }

    /** Deleted objects leave every list that held them and every link to them becomes null. */
    @SuppressWarnings("unchecked")
    private void unlinkDeleted() {
        for (Table t : tables.values()) {
            if (!t.meta.hasLinks()) {
                continue;
            }
            for (RealmObject o : t.rows) {
                if (o.realm$deleted) {
                    continue;
                }
                for (Field f : t.meta.links) {
                    if (isDeleted(get(f, o))) {
                        set(f, o, null);
                    }
                }
                for (Field f : t.meta.lists) {
                    RealmList<Object> list = (RealmList<Object>) get(f, o);
                    if (list != null && list.raw.removeIf(RealmStore::isDeleted)) {
                        list.changed();
                    }
                }
            }
        }
        compact();
    }

    private void compact() {
        for (Table t : tables.values()) {
            if (t.dead > 0) {
                t.rows.removeIf(o -> o.realm$deleted);
                t.dead = 0;
            }
        }
    }

    // ------------------------------------------------------------------ listeners

    private static final class Registration {
        final BaseRealm realm;
        final Object owner;
        final Object listener;
        final Runnable action;
        final Looper looper;

        Registration(BaseRealm realm, Object owner, Object listener, Runnable action, Looper looper) {
            this.realm = realm;
            this.owner = owner;
            this.listener = listener;
            this.action = action;
            this.looper = looper;
        }
    }

    void addListener(BaseRealm realm, Object owner, Object listener, Runnable action) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        listeners.add(new Registration(realm, owner, listener, action, Looper.myLooper()));
    }

    void removeListener(Object owner, Object listener) {
        for (Registration r : listeners) {
            if (r.owner == owner && r.listener == listener) {
                listeners.remove(r);
            }
        }
    }

    void removeAllListeners(Object owner) {
        for (Registration r : listeners) {
            if (r.owner == owner) {
                listeners.remove(r);
            }
        }
    }

    void removeListenersOf(BaseRealm realm) {
        for (Registration r : listeners) {
            if (r.realm == realm) {
                listeners.remove(r);
            }
        }
    }

    /** After a commit: on the listener's Looper thread when it had one, else right here. */
    private void fireListeners() {
        for (final Registration r : listeners) {
            if (r.realm != null && r.realm.isClosed()) {
                continue;
            }
            if (r.looper != null) {
                new Handler(r.looper).post(new Runnable() {
                    @Override
                    public void run() {
                        if ((r.realm == null || !r.realm.isClosed()) && listeners.contains(r)) {
                            r.action.run();
                        }
                    }
                });
            } else {
                // Without a Looper the listener runs right away on the committing thread, whereas
                // Realm throws when a change listener is added on a thread that has no Looper.
                r.action.run();
            }
        }
    }

    // ------------------------------------------------------------------ schema

    synchronized void addSchemaClasses(Collection<Class<?>> classes) {
        for (Class<?> c : classes) {
            schemaClasses.add(modelClass(c));
        }
    }

    synchronized Map<String, RealmObjectSchema> schemas() {
        for (Class<?> c : new ArrayList<>(schemaClasses)) {
            ClassMeta m = meta(c);
            if (!schemas.containsKey(m.simpleName)) {
                schemas.put(m.simpleName, new RealmObjectSchema(m));
            }
        }
        return schemas;
    }

    @Override
    public String toString() {
        return "RealmStore" + Arrays.asList(path);
    }
}
