/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the proxy
 * class of OfflineRecordViewOrder that Realm's annotation processor would generate, with the static members the
 * repo's module mediator calls. The in-memory store keeps plain OfflineRecordViewOrder instances, so these
 * members hand the work to the store (see RealmProxySupport).
 */
package io.realm;

import android.util.JsonReader;

import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordViewOrder;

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
 * Where a Realm-generated proxy works on native rows, this one delegates every static member to
 * RealmProxySupport and passes none of the column info, cache or import-flag arguments along.
 */
public class com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordViewOrderRealmProxy extends OfflineRecordViewOrder implements RealmObjectProxy {

    static final class OfflineRecordViewOrderColumnInfo extends ColumnInfo {
        OfflineRecordViewOrderColumnInfo(OsSchemaInfo schemaInfo) {
            super("OfflineRecordViewOrder", schemaInfo);
        }
    }

    public com_mivenia_android_lib_base_data_persistence_model_realm_OfflineRecordViewOrderRealmProxy() {
        super();
    }

    @Override
    public void realm$injectObjectContext() {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("OfflineRecordViewOrder");
    }

    public static OfflineRecordViewOrderColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        // Only records the class name; Realm's version looks up the key of each column in the
        // schema it is handed.
        return new OfflineRecordViewOrderColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "OfflineRecordViewOrder";
    }

    public static OfflineRecordViewOrder copyOrUpdate(Realm realm, OfflineRecordViewOrderColumnInfo columnInfo, OfflineRecordViewOrder object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxySupport.copyOrUpdate(realm, object, update);
    }

    public static OfflineRecordViewOrder createDetachedCopy(OfflineRecordViewOrder realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmProxySupport.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }

    public static OfflineRecordViewOrder createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxySupport.fromJson(realm, OfflineRecordViewOrder.class, json, update);
    }

    public static OfflineRecordViewOrder createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return RealmProxySupport.fromJsonStream(realm, OfflineRecordViewOrder.class, reader);
    }

    public static long insert(Realm realm, OfflineRecordViewOrder object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, false);
    }

    public static long insertOrUpdate(Realm realm, OfflineRecordViewOrder object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, true);
    }
}
