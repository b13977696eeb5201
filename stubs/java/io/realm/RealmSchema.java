/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the schema
 * of a Realm as migrations see it, one RealmObjectSchema per model class, named by simple class
 * name. Kept per store; edits describe the schema and leave the stored Java objects alone.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsSchemaInfo;

import java.lang.reflect.Method;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmSchema {

    private final BaseRealm realm;

    RealmSchema(BaseRealm realm) {
        this.realm = realm;
    }

    private Map<String, RealmObjectSchema> schemas() {
        return realm.store.schemas();
    }

    /** The schema of the class with this simple name, or null when there is none. */
    public RealmObjectSchema get(String className) {
        synchronized (realm.store) {
            return schemas().get(className);
        }
    }

    public Set<RealmObjectSchema> getAll() {
        synchronized (realm.store) {
            return new LinkedHashSet<>(schemas().values());
        }
    }

    public boolean contains(String className) {
        synchronized (realm.store) {
            return schemas().containsKey(className);
        }
    }

    public RealmObjectSchema create(String className) {
        synchronized (realm.store) {
            if (schemas().containsKey(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema schema = new RealmObjectSchema(className);
            schemas().put(className, schema);
            return schema;
        }
    }

    public void remove(String className) {
        synchronized (realm.store) {
            schemas().remove(className);
        }
    }

    /** The column info of a model class, made by that class's proxy when the repo has one. */
    ColumnInfo getColumnInfo(Class<? extends RealmModel> clazz) {
        Class<?> model = RealmStore.modelClass(clazz);
        try {
            Class<?> proxy = Class.forName("io.realm." + model.getName().replace('.', '_') + "RealmProxy");
            Method m = proxy.getDeclaredMethod("createColumnInfo", OsSchemaInfo.class);
            m.setAccessible(true);
            return (ColumnInfo) m.invoke(null, new OsSchemaInfo(model.getSimpleName()));
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
