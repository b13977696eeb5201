/*
 * Contract for Realm-side bookkeeping of offline caching. It covers storing, querying and pruning
 * CachedResourceMetaData rows, clearing offline records, counting sync errors, and notifying
 * listeners through a broadcast action. Nearly every data method takes the Realm from the caller,
 * so the caller chooses the thread and closes it; the two broadcast methods take only a Context.
 */
package com.mivenia.android.lib_base_data.persistence;

import android.content.Context;

import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public interface OfflineDatabaseHelper {
    void broadCastClear(Context context);
    void broadCastUpdate(Context context);
    void addOrUpdateCachedResourceMetaData(CachedResourceMetaData obj, Context context, Realm db);
    void clearAllCachedResourceMetaData(Context context, Realm db);
    void clearNonEssentialCachedResourceMetaData(Realm db);
    void deleteCachedResourceMetaData(Long formId, Long viewId, ResourceType resourceType, SyncStatusEnum status, Realm db);
    RealmResults<CachedResourceMetaData> getAllCachedResourceMetaData(Realm db);
    List<CachedResourceMetaData> getAllCachedResourceMetaDataByFormId(Long formId, Realm db);
    RealmResults<CachedResourceMetaData> getAllCachedResourceMetaDataByStatus(SyncStatusEnum status, Realm db);
    RealmResults<CachedResourceMetaData> getAllCachedResourceMetaDataByUrl(String url, Realm db);
    List<CachedResourceMetaData> getCachedResourceMetaDataByTypeAndResourceId(Long resourceId, ResourceType resourceType, Realm db);
    RealmResults<CachedResourceMetaData> getFormAndViewCachedResourceMetaDataByStatus(String[] status, Realm db);
    List<CachedResourceMetaData> getFormCachedResourceMetaDataByFormId(Long formId, Realm db);
    List<CachedResourceMetaData> getViewCachedResourceMetaDataByViewId(Long viewId, Realm db);
    void clearOfflineRecords(Realm db);
    /**
     * In OfflineDatabaseHelperImpl, this is the number of error change logs plus failed metadata
     * rows, or 0 when the Realm is closed.
     */
    long getTotalOfflineErrorCount(Context context, Realm db);
    /**
     * Each NotInList method keeps only the listed ids for one resource type and deletes that
     * type's other rows, by delegating to removeCachedResourceMetaDataByColumnNotInList with a
     * fixed column.
     */
    void removeCachedResourceMetaDataAppsNotInList(List<Long> appIds, Realm realm);
    void removeCachedResourceMetaDataDashNotInList(List<Long> dashboardIds, Realm realm);
    void removeCachedResourceMetaDataFlowNotInList(List<Long> flowIds, Realm realm);
    void removeCachedResourceMetaDataFormsNotInList(List<Long> formIds, Realm realm);
    void removeCachedResourceMetaDataViewNotInList(List<Long> viewIds, Realm realm);
    boolean isResourceAvailableOffline(Realm db, long appId, long viewId, String resourceType);
    void removeCachedResourceMetaDataByColumnNotInList(ResourceType type, String columnName, List<Long> resourceIds, Realm realm);
    /**
     * The intent action that broadCastClear and broadCastUpdate send.
     */
    String getActionBroadcast();
}
