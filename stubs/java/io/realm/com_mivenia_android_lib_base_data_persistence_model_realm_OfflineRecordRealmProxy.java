/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the proxy
 * class of OfflineRecord that Realm's annotation processor would generate, with the static members the
 * repo's module mediator calls. The in-memory store keeps plain OfflineRecord instances, so these
 * members hand the work to the store (see RealmProxySupport).
 */
package io.realm;

import android.util.JsonReader;

import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord;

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
 * Each static member hands its call to RealmProxySupport, so the column info, cache map and import
 * flags that Realm's generated proxy would use are accepted and ignored.
 */
public class com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordRealmProxy extends OfflineRecord implements RealmObjectProxy {

    static final class OfflineRecordColumnInfo extends ColumnInfo {
        OfflineRecordColumnInfo(OsSchemaInfo schemaInfo) {
            super("OfflineRecord", schemaInfo);
        }
    }

    public com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordRealmProxy() {
        super();
    }

    @Override
    public void realm$injectObjectContext() {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("OfflineRecord");
    }

    public static OfflineRecordColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new OfflineRecordColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OfflineRecord";
    }

    public static OfflineRecord copyOrUpdate(Realm realm, OfflineRecordColumnInfo columnInfo, OfflineRecord object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxySupport.copyOrUpdate(realm, object, update);
    }

    public static OfflineRecord createDetachedCopy(OfflineRecord realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmProxySupport.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }

    public static OfflineRecord createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxySupport.fromJson(realm, OfflineRecord.class, json, update);
    }

    public static OfflineRecord createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return RealmProxySupport.fromJsonStream(realm, OfflineRecord.class, reader);
    }

    public static long insert(Realm realm, OfflineRecord object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, false);
    }

    public static long insertOrUpdate(Realm realm, OfflineRecord object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, true);
    }
}
