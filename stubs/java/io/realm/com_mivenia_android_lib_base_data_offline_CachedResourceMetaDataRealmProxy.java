/*
 * Stand-in for Realm Java (whose Android native library can't load on a desktop JVM): the proxy
 * class of CachedResourceMetaData that Realm's annotation processor would generate, with the static members the
 * repo's module mediator calls. The in-memory store keeps plain CachedResourceMetaData instances, so these
 * members hand the work to the store (see RealmProxySupport).
 */
package io.realm;

import android.util.JsonReader;

import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;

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

public class com_mivenia_android_lib_base_data_offline_CachedResourceMetaDataRealmProxy extends CachedResourceMetaData implements RealmObjectProxy {

    static final class CachedResourceMetaDataColumnInfo extends ColumnInfo {
        CachedResourceMetaDataColumnInfo(OsSchemaInfo schemaInfo) {
            super("CachedResourceMetaData", schemaInfo);
        }
    }

    public com_mivenia_android_lib_base_data_offline_CachedResourceMetaDataRealmProxy() {
        super();
    }

    /**
     * Empty here, whereas the proxy that Realm generates sets up its row state and column info in
     * this method.
     */
    @Override
    public void realm$injectObjectContext() {
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return new OsObjectSchemaInfo("CachedResourceMetaData");
    }

    public static CachedResourceMetaDataColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new CachedResourceMetaDataColumnInfo(schemaInfo);
    }

    public static String getSimpleClassName() {
        return "CachedResourceMetaData";
    }

    /**
     * The column info, cache and import flags are ignored here, whereas generated proxy code uses
     * the cache to reuse objects that were already copied.
     */
    public static CachedResourceMetaData copyOrUpdate(Realm realm, CachedResourceMetaDataColumnInfo columnInfo, CachedResourceMetaData object, boolean update,
            Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        return RealmProxySupport.copyOrUpdate(realm, object, update);
    }

    public static CachedResourceMetaData createDetachedCopy(CachedResourceMetaData realmObject, int currentDepth, int maxDepth,
            Map<RealmModel, CacheData<RealmModel>> cache) {
        return RealmProxySupport.createDetachedCopy(realmObject, currentDepth, maxDepth);
    }

    public static CachedResourceMetaData createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update) throws JSONException {
        return RealmProxySupport.fromJson(realm, CachedResourceMetaData.class, json, update);
    }

    public static CachedResourceMetaData createUsingJsonStream(Realm realm, JsonReader reader) throws IOException {
        return RealmProxySupport.fromJsonStream(realm, CachedResourceMetaData.class, reader);
    }

    public static long insert(Realm realm, CachedResourceMetaData object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, false);
    }

    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, false);
    }

    public static long insertOrUpdate(Realm realm, CachedResourceMetaData object, Map<RealmModel, Long> cache) {
        return RealmProxySupport.insert(realm, object, true);
    }

    public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        RealmProxySupport.insert(realm, objects, true);
    }
}
