/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): one class's
 * schema as migrations see it: field names and types, nullability, indexes, primary key, read from
 * the model class's fields. Edits change this description only.
 */
package io.realm;

import io.realm.annotations.Index;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.Required;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class RealmObjectSchema {

    private String className;
    private final Map<String, Class<?>> fields = new LinkedHashMap<>();
    private final Set<String> nullable = new HashSet<>();
    private final Set<String> indexed = new HashSet<>();
    private String primaryKey;

    RealmObjectSchema(String className) {
        this.className = className;
    }

    RealmObjectSchema(RealmStore.ClassMeta meta) {
        this.className = meta.simpleName;
        for (Field f : meta.fields) {
            fields.put(f.getName(), f.getType());
            if (!f.getType().isPrimitive() && !f.isAnnotationPresent(Required.class)
                    && !f.isAnnotationPresent(PrimaryKey.class)) {
                nullable.add(f.getName());
            }
            if (f.isAnnotationPresent(Index.class) || f.isAnnotationPresent(PrimaryKey.class)) {
                indexed.add(f.getName());
            }
            if (f.isAnnotationPresent(PrimaryKey.class)) {
                primaryKey = f.getName();
            }
        }
    }

    public String getClassName() {
        return className;
    }

    public RealmObjectSchema setClassName(String className) {
        this.className = className;
        return this;
    }

    /** Adds a field; one that is already there is kept as it is. */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType) {
        // Realm Java throws IllegalArgumentException when the name is already taken; this stub
        // returns without a change.
        if (!fields.containsKey(fieldName)) {
            fields.put(fieldName, fieldType);
            if (!fieldType.isPrimitive()) {
                nullable.add(fieldName);
            }
        }
        return this;
    }

    public RealmObjectSchema removeField(String fieldName) {
        fields.remove(fieldName);
        nullable.remove(fieldName);
        indexed.remove(fieldName);
        if (fieldName.equals(primaryKey)) {
            primaryKey = null;
        }
        return this;
    }

    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        // A missing field is ignored in this stub, unlike Realm Java, which throws
        // IllegalArgumentException; nullability, index and primary key also stay recorded under
        // the old name instead of following the field.
        Class<?> type = fields.remove(currentFieldName);
        if (type != null) {
            fields.put(newFieldName, type);
        }
        return this;
    }

    public boolean hasField(String fieldName) {
        return fields.containsKey(fieldName);
    }

    public Set<String> getFieldNames() {
        return new LinkedHashSet<>(fields.keySet());
    }

    public boolean isNullable(String fieldName) {
        return nullable.contains(fieldName);
    }

    public boolean isRequired(String fieldName) {
        return !nullable.contains(fieldName);
    }

    public RealmObjectSchema setNullable(String fieldName, boolean isNullable) {
        if (isNullable) {
            nullable.add(fieldName);
        } else {
            nullable.remove(fieldName);
        }
        return this;
    }

    public RealmObjectSchema setRequired(String fieldName, boolean isRequired) {
        return setNullable(fieldName, !isRequired);
    }

    public RealmObjectSchema addIndex(String fieldName) {
        indexed.add(fieldName);
        return this;
    }

    public boolean hasIndex(String fieldName) {
        return indexed.contains(fieldName);
    }

    public RealmObjectSchema removeIndex(String fieldName) {
        indexed.remove(fieldName);
        return this;
    }

    public RealmObjectSchema addPrimaryKey(String fieldName) {
        primaryKey = fieldName;
        indexed.add(fieldName);
        return this;
    }

    public RealmObjectSchema removePrimaryKey() {
        primaryKey = null;
        return this;
    }

    public boolean hasPrimaryKey() {
        return primaryKey != null;
    }

    public String getPrimaryKey() {
        if (primaryKey == null) {
            throw new IllegalStateException(className + " doesn't have a primary key.");
        }
        return primaryKey;
    }
}
