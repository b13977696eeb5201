/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the proxy
 * class of OfflineRecordData that Realm's annotation processor would generate, with the static members the
 * repo's module mediator calls. The in-memory store keeps plain OfflineRecordData instances, so these
 * members hand the work to the store (see RealmProxySupport).
 */
package io.realm;

import android.util.JsonReader;

import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;

import java.io.IOException;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the proxy Realm generates, which reads and writes each field through the native table,
 * every static member here passes its work to RealmProxySupport and drops the column info, cache
 * and import-flag arguments it is given.
 */
public class com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordDataRealmProxy extends OfflineRecordData implements RealmObjectProxy {

    static final class OfflineRecordDataColumnInfo extends ColumnInfo {
        OfflineRecordDataColumnInfo(OsSchemaInfo schemaInfo) {
            super("OfflineRecordData", schemaInfo);
        }
    }

    public com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordDataRealmProxy() {
        super();
    }

    @Override
    public void realm$injectObjectContext() {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Names the class but lists none of its properties, where Realm's generated proxy declares
        // every persisted field with its type.
        return new OsObjectSchemaInfo("OfflineRecordData");
    }

    public static OfflineRecordDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineRecordDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OfflineRecordData";
    }

    public static OfflineRecordData copyOrUpdate(Realm realm, OfflineRecordDataColumnInfo columnInfo, OfflineRecordData object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxySupport.copyOrUpdate(realm, object, update);
    }

    public static OfflineRecordData createDetachedCopy(OfflineRecordData realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmProxySupport.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }

    public static OfflineRecordData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxySupport.fromJson(realm, OfflineRecordData.class, json, update);
    }

    public static OfflineRecordData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return RealmProxySupport.fromJsonStream(realm, OfflineRecordData.class, reader);
    }

    public static long insert(Realm realm, OfflineRecordData object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, false);
    }

    public static long insertOrUpdate(Realm realm, OfflineRecordData object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, true);
    }
}
