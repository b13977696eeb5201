/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): what the
 * stand-in proxy classes do for the repo's module mediator, generically by reflection: copy into
 * the in-memory store, insert, detached copies, and building objects from JSON.
 */
package io.realm;

import android.util.JsonReader;

import io.realm.exceptions.RealmException;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class RealmProxySupport {

    private RealmProxySupport() {
    }

    static <E extends RealmModel> E copyOrUpdate(Realm realm, E object, boolean update) {
        if (update && RealmStore.meta(object.getClass()).primaryKey != null) {
            return realm.copyToRealmOrUpdate(object);
        }
        return realm.copyToRealm(object);
    }

    static <E extends RealmModel> E createDetachedCopy(E object, int currentDepth, int maxDepth) {
        if (object == null || currentDepth > maxDepth) {
            return null;
        }
        RealmStore store = object instanceof RealmObject ? ((RealmObject) object).realm$store : null;
        // A deleted object keeps its store and so passes this check, unlike Realm Java, which
        // refuses to detach an object that is no longer valid.
        if (store == null) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
        return store.detachedCopy(object, currentDepth, maxDepth, new IdentityHashMap<Object, Object>());
    }

    static long insert(Realm realm, RealmModel object, boolean update) {
        if (update) {
            realm.insertOrUpdate(object);
        } else {
            realm.insert(object);
        }
        // Always 0 in this stub, where Realm Java's generated proxies return the key of the row
        // they inserted.
        return 0L;
    }

    static void insert(Realm realm, Iterator<? extends RealmModel> objects, boolean update) {
        while (objects.hasNext()) {
            insert(realm, objects.next(), update);
        }
    }

    static <E extends RealmModel> E fromJson(Realm realm, Class<E> clazz, JSONObject json, boolean update) throws JSONException {
        E object = build(clazz, json);
        return copyOrUpdate(realm, object, update);
    }

    static <E extends RealmModel> E fromJsonStream(Realm realm, Class<E> clazz, JsonReader reader) throws IOException {
        Object value = readValue(reader);
        if (!(value instanceof JSONObject)) {
            throw new RealmException("A JSON object was expected for " + clazz.getSimpleName());
        }
        try {
            return copyOrUpdate(realm, build(clazz, (JSONObject) value), false);
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    /** An unmanaged object whose fields are filled from the JSON names that match field names. */
    @SuppressWarnings("unchecked")
    private static <E> E build(Class<E> clazz, JSONObject json) throws JSONException {
        RealmStore.ClassMeta meta = RealmStore.meta(clazz);
        E object = RealmStore.newInstance(meta);
        for (Field f : meta.fields) {
            if (!json.has(f.getName())) {
                continue;
            }
            Object raw = json.get(f.getName());
            if (raw == JSONObject.NULL) {
                RealmStore.set(f, object, null);
            } else if (RealmModel.class.isAssignableFrom(f.getType())) {
                RealmStore.set(f, object, build(f.getType(), (JSONObject) raw));
            } else if (RealmList.class.isAssignableFrom(f.getType())) {
                Class<?> elementType = meta.listElementTypes.get(f);
                JSONArray array = (JSONArray) raw;
                RealmList<Object> list = new RealmList<>();
                for (int i = 0; i < array.length(); i++) {
                    Object element = array.get(i);
                    if (element == JSONObject.NULL) {
                        list.add(null);
                    } else if (elementType != null && RealmModel.class.isAssignableFrom(elementType)) {
                        list.add(build(elementType, (JSONObject) element));
                    } else {
                        list.add(convert(element, elementType));
                    }
                }
                RealmStore.set(f, object, list);
            } else {
                RealmStore.set(f, object, convert(raw, f.getType()));
            }
        }
        return object;
    }

    private static Object convert(Object raw, Class<?> type) {
        if (type == null) {
            return raw;
        }
        if (type == String.class) {
            return raw.toString();
        }
        if (type == Date.class) {
            if (raw instanceof Number) {
                return new Date(((Number) raw).longValue());
            }
            // Only digits and minus signs survive, so text is read as a millisecond count, as in
            // "/Date(1000)/" giving 1000; Realm Java also parses ISO 8601 text here, which this
            // stub reduces to digits instead.
            String s = raw.toString().replaceAll("[^0-9-]", "");
            return s.isEmpty() ? null : new Date(Long.parseLong(s));
        }
        if (type == boolean.class || type == Boolean.class) {
            return raw instanceof Boolean ? raw : Boolean.valueOf(raw.toString());
        }
        if (raw instanceof String && (type.isPrimitive() || Number.class.isAssignableFrom(type))) {
            String s = (String) raw;
            raw = s.contains(".") ? (Object) Double.valueOf(s) : (Object) Long.valueOf(s);
        }
        return RealmStore.coerce(raw, type);
    }

    private static Object readValue(JsonReader reader) throws IOException {
        try {
            switch (reader.peek()) {
                case BEGIN_OBJECT: {
                    JSONObject object = new JSONObject();
                    reader.beginObject();
                    while (reader.hasNext()) {
                        String name = reader.nextName();
                        object.put(name, readValue(reader));
                    }
                    reader.endObject();
                    return object;
                }
                case BEGIN_ARRAY: {
                    JSONArray array = new JSONArray();
                    reader.beginArray();
                    while (reader.hasNext()) {
                        array.put(readValue(reader));
                    }
                    reader.endArray();
                    return array;
                }
                case NUMBER: {
                    String s = reader.nextString();
                    try {
                        return Long.valueOf(s);
                    } catch (NumberFormatException e) {
                        return Double.valueOf(s);
                    }
                }
                case BOOLEAN:
                    return reader.nextBoolean();
                case NULL:
                    reader.nextNull();
                    return JSONObject.NULL;
                default:
                    return reader.nextString();
            }
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
