/*
 * Realm implementation of OfflineDatabaseHelper. Queries return live results bound to the caller's
 * Realm, and writes run inside executeTransaction blocks. Several delete methods run their query
 * first and then delete the resulting live RealmResults inside the transaction. Metadata changes
 * are announced with an Intent carrying the action from getActionBroadcast, plus an extra flag
 * that marks a full clear. Pruning of stale ids goes through one shared method that deletes rows
 * of one type whose id column is outside a keep list.
 */
package com.mivenia.android.lib_base_data.persistence;

import android.content.Context;
import android.content.Intent;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData;
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum;
import com.mivenia.android.lib_base_data.persistence.model.ResourceType;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordViewOrder;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class OfflineDatabaseHelperImpl implements OfflineDatabaseHelper {

    @Override
    public void broadCastClear(Context context) {
        Intent intent = new Intent(getActionBroadcast());
        // Receivers can tell a full clear from an ordinary update by this boolean extra, which
        // broadCastUpdate never sets.
        intent.putExtra("CACHED_READ_META_CLEARED", true);
        intent.setAction(getActionBroadcast());
        context.sendBroadcast(intent);
    }

    @Override
    public void broadCastUpdate(Context context) {
        Intent intent = new Intent(getActionBroadcast());
        intent.setAction(getActionBroadcast());
        context.sendBroadcast(intent);
    }

    @Override
    public void addOrUpdateCachedResourceMetaData(final CachedResourceMetaData metaData, final Context context, final Realm db) {
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Inserts or replaces the row matching metaData's primary key, which Realm
                // requires the class to have for this call. The managed copy goes into the Realm,
                // and the passed object stays unmanaged.
                realm.copyToRealmOrUpdate(metaData);
                // Sent from inside the transaction body, so it goes out before the write commits.
                // If the copy throws, no broadcast is sent and the transaction is cancelled.
                broadCastUpdate(context);
            }
        });

    }

    @Override
    public void clearAllCachedResourceMetaData(final Context context, Realm db) {
        // The query runs outside the transaction, and the live results are then deleted inside it,
        // on the same Realm and thread.
        final RealmResults<CachedResourceMetaData> results = db.where(CachedResourceMetaData.class).findAll();
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
                broadCastClear(context);
            }
        });
    }

    @Override
    public void clearNonEssentialCachedResourceMetaData(Realm db) {
        // Selects every metadata row with no filter and deletes them without sending a broadcast.
        final RealmResults<CachedResourceMetaData> results = db.where(CachedResourceMetaData.class).findAll();
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public void deleteCachedResourceMetaData(Long formId, Long viewId, ResourceType resourceType, SyncStatusEnum status, Realm db) {
        // All four fields must match. resourceType and status are compared by their toString()
        // names.
        final RealmResults<CachedResourceMetaData> results = db.where(CachedResourceMetaData.class)
                .equalTo("resourceType", resourceType.toString())
                .equalTo("formId", formId)
                .equalTo("viewId", viewId)
                .equalTo("status", status.toString())
                .findAll();

        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }

    @Override
    public RealmResults<CachedResourceMetaData> getAllCachedResourceMetaData(Realm db) {
        // Oldest lastUpdate first.
        return db.where(CachedResourceMetaData.class).sort("lastUpdate", Sort.ASCENDING).findAll();
    }

    @Override
    public List<CachedResourceMetaData> getAllCachedResourceMetaDataByFormId(Long formId, Realm db) {
        return db.where(CachedResourceMetaData.class).equalTo("formId", formId).findAll();
    }

    @Override
    public RealmResults<CachedResourceMetaData> getAllCachedResourceMetaDataByStatus(SyncStatusEnum status, Realm db) {
        return db.where(CachedResourceMetaData.class).equalTo("status", status.toString()).findAll();
    }


    @Override
    public RealmResults<CachedResourceMetaData> getAllCachedResourceMetaDataByUrl(String url, Realm db) {
        return db.where(CachedResourceMetaData.class).equalTo("url", url).findAll();
    }

    @Override
    public List<CachedResourceMetaData> getCachedResourceMetaDataByTypeAndResourceId(Long resourceId, ResourceType resourceType, Realm db) {
        return db.where(CachedResourceMetaData.class).equalTo("resourceId", resourceId).equalTo("resourceType", resourceType.toString()).findAll();
    }

    @Override
    public RealmResults<CachedResourceMetaData> getFormAndViewCachedResourceMetaDataByStatus(String[] status, Realm db) {
        // Restricted to the given status names and to a group built from the FORM or VIEW type
        // together with a formId of 0. Results are ordered oldest lastUpdate first.
        return db.where(CachedResourceMetaData.class)
                .in("status", status)
                .beginGroup()
                .equalTo("resourceType", ResourceType.FORM.toString())
                .or()
                .equalTo("resourceType", ResourceType.VIEW.toString())
                .equalTo("formId", 0)
                .endGroup()
                .sort("lastUpdate", Sort.ASCENDING)
                .findAll();
    }

    @Override
    public List<CachedResourceMetaData> getFormCachedResourceMetaDataByFormId(Long formId, Realm db) {
        return db.where(CachedResourceMetaData.class)
                .equalTo("formId", formId).equalTo("resourceType", ResourceType.FORM.toString())
                .findAll();
    }

    @Override
    public List<CachedResourceMetaData> getViewCachedResourceMetaDataByViewId(Long viewId, Realm db) {
        return db.where(CachedResourceMetaData.class)
                .equalTo("viewId", viewId).equalTo("resourceType", ResourceType.VIEW.toString())
                .findAll();
    }

    // Method to delete the offline records
    @Override
    public void clearOfflineRecords(Realm db) {
        db.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // All three offline record classes are emptied in one transaction, so if it fails
                // none of them is cleared.
                realm.delete(OfflineRecord.class);
                realm.delete(OfflineRecordData.class);
                realm.delete(OfflineRecordViewOrder.class);
            }
        });
    }

    @Override
    public long getTotalOfflineErrorCount(Context context, Realm db) {
        // A closed Realm cannot be queried, so this returns 0 instead of failing.
        if (db.isClosed()) {
            return 0;
        }
        // Example: 2 error change logs and 3 metadata rows in SYNCH_FAILED give 5.
        return BaseDataInjector.getInstance()
                .getAppComponent()
                .getChangeLogService()
                .getErrorChangeLogs(db)
                .size() + getAllCachedResourceMetaDataByStatus(SyncStatusEnum.SYNCH_FAILED, db).size();
    }

    @Override
    public String getActionBroadcast() {
        // Yields "com.mivenia.android.sync.broadcast.status".
        return String.format("%s.%s", "com.mivenia.android", "sync.broadcast.status");
    }

    @Override
    public void removeCachedResourceMetaDataAppsNotInList(List<Long> appIds, Realm realm) {
        removeCachedResourceMetaDataByColumnNotInList(ResourceType.APP, "appId", appIds, realm);
    }

    @Override
    public void removeCachedResourceMetaDataDashNotInList(List<Long> dashboardIds, Realm realm) {
        removeCachedResourceMetaDataByColumnNotInList(ResourceType.DASHBOARD, "dashboardId", dashboardIds, realm);
    }

    @Override
    public void removeCachedResourceMetaDataFlowNotInList(List<Long> flowIds, Realm realm) {
        // Flows are matched on the generic resourceId column. Apps, dashboards, forms and views
        // each use their own id column.
        removeCachedResourceMetaDataByColumnNotInList(ResourceType.FLOW, "resourceId", flowIds, realm);
    }

    @Override
    public void removeCachedResourceMetaDataFormsNotInList(List<Long> formIds, Realm realm) {
        removeCachedResourceMetaDataByColumnNotInList(ResourceType.FORM, "formId", formIds, realm);
    }

    @Override
    public void removeCachedResourceMetaDataViewNotInList(List<Long> viewIds, Realm realm) {
        removeCachedResourceMetaDataByColumnNotInList(ResourceType.VIEW, "viewId", viewIds, realm);
    }

    @Override
    public boolean isResourceAvailableOffline(Realm db, long appId, long viewId, String resourceType) {
        // resourceType arrives as a raw string, while the other queries here use
        // ResourceType.toString(). Callers must pass that same form for rows to match.
        long count = db.where(CachedResourceMetaData.class)
                .equalTo("resourceType", resourceType)
                .equalTo("appId", appId)
                .equalTo("viewId", viewId)
                .equalTo("status", SyncStatusEnum.SYNCH_SUCCESSFUL.toString())
                .count();
        // A single successfully synced row for this type, app and view is enough to count as
        // available.
        return count > 0;
    }

    @Override
    public void removeCachedResourceMetaDataByColumnNotInList(ResourceType type, String columnName, List<Long> resourceIds, Realm realm) {
        // An empty keep list deletes nothing.
        if (resourceIds.isEmpty()) {
            return;
        }
        // Realm's in() takes an array, so the list is copied into a Long[].
        final Long[] resourceIdArr = resourceIds.toArray(new Long[resourceIds.size()]);
        // Example: type VIEW, column viewId and keep list [4, 7]. A VIEW row with viewId 9 is
        // deleted, one with viewId 4 stays, and FORM rows are never touched.
        final RealmResults<CachedResourceMetaData> results = realm.where(CachedResourceMetaData.class)
                .beginGroup()
                .not().in(columnName, resourceIdArr)
                .endGroup()
                .equalTo("resourceType", type.toString())
                .findAll();
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                results.deleteAllFromRealm();
            }
        });
    }
}
