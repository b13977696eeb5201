/*
 * Copies a server response of records into Realm as OfflineRecord rows, with their field data and
 * their positions in each view, and downloads file-valued fields into a local read cache. The
 * public entry point first clears the aggregate records of one view when asked to. It then splits
 * the record list into pages of 100 and writes each page in its own transaction, so pages already
 * written stay committed if a later page fails. Within a page, each record is either built fresh
 * or merged into its stored copy, and every field goes through buildOfflineRecordData, which may
 * fetch and cache a file. Checked IOExceptions cross the transaction boundary wrapped in
 * XVRuntimeException and are unwrapped once the transaction has ended. Two smaller helpers wipe
 * all offline tables and refresh the revision of a single record.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVNotFoundException;
import com.mivenia.android.lib_base_data.network.response.ResponseRecords;
import com.mivenia.android.lib_base_data.offline.StopSyncException;
import com.mivenia.android.lib_base_data.offline.SyncStatusBroadcaster;
import com.mivenia.android.lib_base_data.persistence.model.BaseFieldElement;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecord;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordViewOrder;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.NetworkFileUtil;
import static com.mivenia.android.lib_base_data.util.ConstantsKt.ONE_HOUR_IN_MILLIS;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmResults;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import timber.log.Timber;

/**
 * Static helpers only; every Realm write goes through the Realm passed in by the caller, and each
 * method opens its own transaction on it.
 */
public class RealmUtils {

    /**
     * Tag used for every Timber log line written by the file download path.
     */
    public static final String TAG = RealmUtils.class.getName();

    /**
     * Number of records written per transaction; a response of 250 records becomes pages [0,100),
     * [100,200) and [200,250).
     */
    public static final int OFFLINE_RECORD_SYNC_DB_PAGE_SIZE = 100;


    /**
     * Convenience form for a plain view sync: no form, no projection fields, not an aggregate view
     * and not an edit-records sync. With projectionFields null, every field lookup yields null, so
     * no field element is attached to the built data.
     */
    public static void createOrUpdateOfflineRecordsFromResponse(Realm realm, ResponseRecords responseRecords,
                                                                final Long appId,
                                                                final Long tableId,
                                                                final Long viewId,
                                                                Context context,
                                                                boolean isParentIdentifier,
                                                                @Nullable final SyncStatusBroadcaster syncStatusBroadcaster)
            throws StopSyncException, IOException {
        // Passes the caller's syncStatusBroadcaster through unchanged; progress is only reported
        // when it is non-null.
        createOrUpdateOfflineRecordsFromResponse(realm, responseRecords, appId, tableId, viewId,
                null, null, context, false, false,
                isParentIdentifier, syncStatusBroadcaster);
    }


    /**
     * The cleanup and each page run as separate transactions, so a failure on page three leaves
     * the cleanup and the first two pages committed while rolling back only page three.
     */
    public static void createOrUpdateOfflineRecordsFromResponse(final Realm realm,
                                                                final ResponseRecords responseRecords,
                                                                final Long appId, final Long tableId, final Long viewId,
                                                                @Nullable final Long formId,
                                                                @Nullable final BaseFieldElement[] projectionFields,
                                                                final Context context,
                                                                final boolean isAggView,
                                                                final boolean isEditRecords,
                                                                final boolean isParentIdentifier,
                                                                @Nullable SyncStatusBroadcaster syncStatusBroadcaster)
            throws StopSyncException, IOException {
        // Clean up all previous agg view records first
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Runs only for aggregate views, because those records are rebuilt from scratch
                // below instead of being merged.
                if (isAggView) {
                    cleanupAggViewsInRealm(realm, tableId, viewId, appId);
                }

            }
        });
        // Write the records page by page
        int recordsSize = responseRecords.getRecordList().size();
        // The loop ends once offset reaches recordsSize, so an empty record list writes nothing
        // and never calls the page method.
        for (int offset = 0; offset < recordsSize; offset += OFFLINE_RECORD_SYNC_DB_PAGE_SIZE) {
            int endIdx;
            // Clamps the last page to the list end; with 250 records and offset 200, 300 >= 250
            // gives endIdx 250.
            if ((offset + OFFLINE_RECORD_SYNC_DB_PAGE_SIZE) >= recordsSize) {
                endIdx = recordsSize;
            } else {
                endIdx = offset + OFFLINE_RECORD_SYNC_DB_PAGE_SIZE;
            }
            // subList is a view over the response list, so the list must not change while the
            // pages are being written.
            List<Record> syncRecords = responseRecords.getRecordList().subList(offset, endIdx);
            // offset and the full size are passed along so positions and progress inside a page
            // count across the whole response rather than restarting at zero.
            createOrUpdateOfflineRecordsFromResponse(
                    realm, syncRecords, appId, tableId, viewId, formId, projectionFields,
                    context, isAggView, isEditRecords, isParentIdentifier, offset,
                    recordsSize, syncStatusBroadcaster);
        }
    }

    /**
     * Looks only at aggregate records of the given table, and for each checks only its first view
     * order. The record and that view order are deleted only when the view order matches both
     * viewId and appId. Records with no view orders are left alone. Must run inside a write
     * transaction because it deletes objects.
     */
    private static void cleanupAggViewData(Realm realm, Long tableId, Long viewId, Long appId) {
        RealmResults<OfflineRecord> aggViewOfflineRecords =
                realm.where(OfflineRecord.class)
                        .equalTo("isAggRecord", true)
                        .equalTo("tableId", tableId)
                        .findAll();
        for (OfflineRecord aggRecord : aggViewOfflineRecords) {
            RealmList<OfflineRecordViewOrder> viewOrders = aggRecord.getOfflineRecordViewOrders();
            if (viewOrders != null && !viewOrders.isEmpty()) {
                OfflineRecordViewOrder viewOrder = viewOrders.first();
                // equals is called on the stored ids, so the arguments may be null but the stored
                // viewId and appId are assumed to be present.
                if (viewOrder.getViewId().equals(viewId) && viewOrder.getAppId().equals(appId)) {
                    viewOrder.getOfflineRecord().deleteFromRealm();
                    viewOrder.deleteFromRealm();
                }
            }
        }
    }

    /**
     * Package-level entry to the private cleanup so code in the same package can run it within its
     * own transaction.
     */
    static void cleanupAggViewsInRealm(Realm realm, Long tableId, Long viewId, Long appId) {
        cleanupAggViewData(realm, tableId, viewId, appId);
    }

    /**
     * Package-level entry to the lookup below.
     */
    static BaseFieldElement findFieldById(BaseFieldElement[] projectionFields, Long fieldId) {
        return getFieldById(projectionFields, fieldId);
    }

    /**
     * Linear scan that returns the first field whose id equals fieldId. A null array or no match
     * gives null, and callers pass that null on as the field element.
     */
    @Nullable
    private static BaseFieldElement getFieldById(@Nullable BaseFieldElement[] projectionFields,
                                                 Long fieldId) {
        if (projectionFields == null) {
            return null;
        }
        for (BaseFieldElement projectionField : projectionFields) {
            if (projectionField.getId().equals(fieldId)) {
                return projectionField;
            }
        }
        return null;
    }

    /**
     * Creates or updates the offline records of one page of the response in a single transaction.
     */
    public static void createOrUpdateOfflineRecordsFromResponse(
            final Realm realm, final List<Record> responseRecords,
            final Long appId, final Long tableId, final Long viewId, @Nullable final Long formId,
            @Nullable final BaseFieldElement[] projectionFields, Context context,
            final boolean isAggView, final boolean isEditRecords,
            final boolean isParentIdentifier, final int offset, final int totalRecordsSize,
            @Nullable final SyncStatusBroadcaster syncStatusBroadcaster)
            throws StopSyncException, IOException {

        // The checked IOException cannot leave Realm.Transaction.execute directly, so it is
        // wrapped inside and unwrapped in the catch below.
        try {
            Context applicationContext = context.getApplicationContext();
            // Realm cancels the transaction when execute throws, so either the whole page is
            // written or none of it is.
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    try {
                        // Reused for every record that already exists; it is cleared before each
                        // merge.
                        RealmList<OfflineRecordData> newRecordDataList = new RealmList<>();
                        // Absolute position in the full response, used as the view order position;
                        // the fourth record of the page at offset 200 gets position 203.
                        int i = offset;
                        for (Record record : responseRecords) {
                            // First query if the offline record object already exists?
                            OfflineRecord offlineRecord =
                                    realm.where(OfflineRecord.class)
                                            .equalTo("id",
                                                    record.getId())
                                            .equalTo("isAggRecord",
                                                    isAggView)
                                            .equalTo("tableId", tableId)
                                            .findFirst();
                            // Aggregate records are always rebuilt because the earlier cleanup
                            // removed their old copies for this view; normal records are rebuilt
                            // only when none is stored for this id and table yet.
                            if (offlineRecord == null || isAggView) {
                                offlineRecord = new OfflineRecord(record, tableId, isAggView,
                                        isParentIdentifier);
                                for (RecordData recordData : record.getRecordData()) {
                                    BaseFieldElement field =
                                            findFieldById(projectionFields, recordData.id);
                                    OfflineRecordData offlineRecordData =
                                            buildOfflineRecordData(appId, tableId, viewId, formId,
                                                    record, recordData, offlineRecord,
                                                    field, isAggView, isEditRecords, applicationContext);
                                    // A null result means the field is not stored offline
                                    // (many-to-many fields), so it is skipped.
                                    if (offlineRecordData == null) {
                                        continue;
                                    }
                                    offlineRecord.addData(offlineRecordData);
                                }
                                // Edit-records syncs do not take part in view ordering, so no
                                // position is stored for them.
                                if (!isEditRecords) {
                                    offlineRecord.addViewOrder(
                                            new OfflineRecordViewOrder(
                                                    viewId, i, appId, offlineRecord));
                                }
                                realm.insert(offlineRecord);
                            } else {
                                // Merge path: new field data replaces stored data only for the
                                // keys present in the response, and stored fields that the
                                // response omits are kept.
                                newRecordDataList.clear();
                                Set<String> idsExistInResponse = new HashSet<>();
                                for (RecordData recordData : record.getRecordData()) {
                                    BaseFieldElement field =
                                            findFieldById(projectionFields, recordData.id);
                                    OfflineRecordData offlineRecordData =
                                            buildOfflineRecordData(appId, tableId, viewId, formId,
                                                    record, recordData, offlineRecord,
                                                    field, isAggView, isEditRecords, applicationContext);
                                    if (offlineRecordData == null) {
                                        continue;
                                    }
                                    newRecordDataList.add(offlineRecordData);
                                    idsExistInResponse.add(
                                            offlineRecordData.getFieldMetaIdRelationshipChainKey());
                                }
                                // update the new recordData but delete the old one if it's updated.
                                RealmList<OfflineRecordData> existingRecordData =
                                        offlineRecord.getOfflineRecordDatas();
                                // 1. delete old data
                                for (int deleteIdx = existingRecordData.size() - 1; deleteIdx >= 0; deleteIdx--) {
                                    if (idsExistInResponse.contains(
                                            existingRecordData.get(deleteIdx)
                                                    .getFieldMetaIdRelationshipChainKey())) {
                                        existingRecordData.get(deleteIdx).deleteFromRealm();
                                    }
                                }
                                // 2. add new data
                                offlineRecord.getOfflineRecordDatas().addAll(newRecordDataList);

                                if (!isEditRecords) {
                                    // need to update the view order, find if this is the right view relationship

                                    // Remove the old position if the view order is found
                                    RealmList<OfflineRecordViewOrder> offlineRecordViewOrders =
                                            offlineRecord.getOfflineRecordViewOrders();
                                    // Removes at most one entry: the first one found from the end
                                    // that either has no view id or matches this view and app. A
                                    // fresh position for this view is then appended, so each sync
                                    // re-places the record once per view.
                                    for (int deleteIdx = offlineRecord.getOfflineRecordViewOrders()
                                            .size() - 1; deleteIdx >= 0; deleteIdx--) {
                                        OfflineRecordViewOrder currentViewOrder =
                                                offlineRecordViewOrders.get(deleteIdx);
                                        // The null check runs first so that a view order with no
                                        // view id is removed instead of failing on equals.
                                        if (currentViewOrder.getViewId() == null ||
                                                (currentViewOrder.getViewId()
                                                        .equals(viewId) &&
                                                        currentViewOrder.getAppId()
                                                                .equals(appId))) {
                                            currentViewOrder.deleteFromRealm();
                                            break;
                                        }
                                    }
                                    // now, add new view order
                                    offlineRecord.getOfflineRecordViewOrders().add(
                                            new OfflineRecordViewOrder(viewId, i, appId,
                                                    offlineRecord));
                                }

                                // A response without a revision keeps the stored one.
                                if (record.getRevision() != null) {
                                    offlineRecord.setRevision(record.getRevision());
                                }

                                // The parent-identifier flag can only be cleared here, never set,
                                // so once any sync reports the record as not a parent identifier
                                // it stays false.
                                if (offlineRecord.isParentIdentifier() && !isParentIdentifier) {
                                    offlineRecord.setParentIdentifier(false);
                                }
                            }
                            i++;
                            // Progress is reported when the running position is a multiple of 4,
                            // counted from the absolute position, so the first report of a page
                            // may come after fewer than four records.
                            if (syncStatusBroadcaster != null && i % 4 == 0) {
                                applicationContext.getString(R.string.syncing_record_a_of_b);

                                if (offset + i > totalRecordsSize) {
                                    System.out.println("bigger");
                                }

                                syncStatusBroadcaster.broadcastProgressUpdate("");
                            }
                        }
                    } catch (IOException e) {
                        // Carries the IOException out of the transaction as its cause.
                        throw new XVRuntimeException(e.getMessage(), e);
                    }
                }
            });
        } catch (XVRuntimeException e) {
            // An IOException cause is rethrown as is; any other cause of XVRuntimeException is
            // turned into StopSyncException for the caller.
            Throwable cause = e.getCause();
            if (cause instanceof IOException) {
                throw ((IOException) cause);
            } else {
                throw new StopSyncException(cause);
            }
        }
    }

    /**
     * Builds readCacheDir/tableId/recordId/chainKey/sanitizedName; for table 7, record 42 and key
     * k, that is .../7/42/k/ followed by the cleaned file name. Creates the directories as a side
     * effect.
     */
    public static File getPathToOfflineFileRead(String fileName, Long tableId, Long recordId,
                                                String fieldMetaIdRelationshipChainKey,
                                                Context context) {
        File offlineFilesReadDirForRecord = getOfflineFilesReadDirForRecord(tableId,
                recordId, fieldMetaIdRelationshipChainKey, context);
        // Only the file name is sanitized; the directory parts come straight from the ids and the
        // chain key.
        fileName = FileSystemUtils.sanitizeFileName(fileName);
        return new File(offlineFilesReadDirForRecord, fileName);
    }

    /**
     * Resolves the read cache root through BaseDataInjector and creates the per-record, per-field
     * directory if it does not exist yet.
     */
    public static File getOfflineFilesReadDirForRecord(final Long tableId, final Long recordId,
                                                       String fieldMetaIdRelationshipChainKey,
                                                       final Context context) {
        File readCacheDir = BaseDataInjector.getInstance().getAppComponent()
                .getOfflineUtils().getCacheDirForRead(context);
        File recordWriteCacheDir =
                new File(readCacheDir, tableId + File.separator + recordId +
                        File.separator + fieldMetaIdRelationshipChainKey);
        if (!recordWriteCacheDir.exists()) {
            recordWriteCacheDir.mkdirs();
        }
        return recordWriteCacheDir;
    }

    /**
     * Returns null only for many-to-many fields. Otherwise it always returns the built data, and
     * its filename is set only when a cached or downloaded file is in place. Download failures
     * other than XVNotFoundException propagate as IOException.
     */
    @Nullable
    private static OfflineRecordData handleFileBasedRecordData(
            final Long appId, final Long tableId, final Long viewId, @Nullable final Long formId,
            final Record record, final RecordData recordData, final OfflineRecord offlineRecord,
            @Nullable final BaseFieldElement fieldElement, final boolean isAggView,
            final boolean isEditRecords, final Context context) throws IOException {
        if (recordData.type == ProjectionFieldType.MANY_TO_MANY_FIELD_TYPE) {
            return null;
        }
        final OfflineRecordData offlineRecordData = new OfflineRecordData(recordData, offlineRecord,
                fieldElement);
        // For aggregate views the field id is also kept as the aggregate field id.
        if (isAggView) {
            offlineRecordData.setAggFieldId(recordData.id);
        }

        // Non-file fields need no download and are returned as built.
        if (!recordData.type.isFileBased()) {
            return offlineRecordData;
        }

        if (recordData.value == null) {
            // if there's no value for the field type, there's no file to save
            return offlineRecordData;
        }

        try {
            final File recordDataCacheDir = getPathToOfflineFileRead(recordData.filename, tableId,
                    record.getId(), offlineRecordData.getFieldMetaIdRelationshipChainKey(), context);
            // if file exists and last modified was in the past hour, then return offlineRecordData
            Long lastHour = new Date().getTime() - ONE_HOUR_IN_MILLIS;
            // A cached, non-empty file modified within the last hour is reused without downloading
            // (ONE_HOUR_IN_MILLIS = 3,600,000 ms).
            if (recordDataCacheDir.exists() && recordDataCacheDir.length() > 0 &&
                    recordDataCacheDir.lastModified() > lastHour) {
                // The stored filename is the sanitized cache name, which may differ from
                // recordData.filename.
                offlineRecordData.setFilename(recordDataCacheDir.getName());
                Timber.tag(TAG).i(
                        "Skipping file " + recordData.filename + " We've already downloaded it --- " +
                                "appId: " + appId +
                                " tableId: " + tableId +
                                " viewId: " + viewId +
                                " formId: " + formId +
                                " fieldMetaId: " + recordData.fieldMetaId +
                                " fieldId: " + recordData.id
                );
                return offlineRecordData;
            }


            File file;
            // The download is keyed by fieldMetaId for view syncs. For form syncs it is keyed by
            // the projection field id when one was found, and by the record data id otherwise.
            if (formId == null) {
                file = NetworkFileUtil.downloadFileSynchronously(appId, tableId,
                        record.getId(), recordData.fieldMetaId, viewId);
            } else {
                if (fieldElement != null) {
                    file = NetworkFileUtil.downloadFileSynchronously(appId, tableId,
                            record.getId(), fieldElement.id, viewId, formId, isEditRecords, null);
                } else {
                    file = NetworkFileUtil.downloadFileSynchronously(appId, tableId,
                            record.getId(), recordData.id, viewId, formId, isEditRecords, null);
                }
            }

            // update the process count
            UserSettingsManager.getInstance(context).incrementReadSyncItemsCount(1);
            // Missing, empty or non-regular files leave the data without a filename instead of
            // failing the sync.
            if (file == null || file.length() == 0 || !file.isFile()) {
                return offlineRecordData;
            }
            // The download is copied into the cache path, so a later sync within the hour finds it
            // and skips the download.
            FileSystemUtils.copyFiles(file, recordDataCacheDir);
            offlineRecordData.setFilename(recordDataCacheDir.getName());

            return offlineRecordData;
        } catch (XVNotFoundException e) {
            Timber.tag(TAG).e(
                    "Couldn't find file: " + e.getMessage() +
                            " for record: " + record +
                            " record data: " + recordData +
                            "\nappId: " + appId +
                            " tableId: " + tableId +
                            " viewId: " + viewId +
                            " formId: " + formId +
                            " fieldMetaId: " + recordData.fieldMetaId +
                            " fieldId: " + recordData.id
            );
            return offlineRecordData;
        }
    }

    /**
     * Single place where the page writer turns a RecordData into OfflineRecordData; it currently
     * routes every field through the file-aware builder.
     */
    static OfflineRecordData buildOfflineRecordData(final Long appId, final Long tableId,
                                                    final Long viewId, @Nullable final Long formId,
                                                    final Record record,
                                                    final RecordData recordData,
                                                    final OfflineRecord offlineRecord,
                                                    @Nullable final BaseFieldElement fieldElement,
                                                    final boolean isAggView,
                                                    final boolean isEditRecords,
                                                    final Context context) throws IOException {
        return handleFileBasedRecordData(appId, tableId, viewId, formId, record, recordData,
                offlineRecord, fieldElement, isAggView, isEditRecords, context);
    }

    /**
     * Empties all three offline tables for every app, table and view in one transaction, so they
     * are never left partly cleared.
     */
    public static void deleteOfflineRecords(Realm realm) {
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(OfflineRecord.class);
                realm.delete(OfflineRecordData.class);
                realm.delete(OfflineRecordViewOrder.class);
            }
        });
    }


    /**
     * Update of record's revision
     */
    public static void updateOfflineRecordRevision(final ChangeLog changeLog,
                                                   final Record record, Realm realm) {
        // A null record leaves the store untouched and opens no transaction.
        if (record == null) {
            return;
        }
        // Save the revision from record returned.
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // Only the non-aggregate copy in the change log's table is updated; aggregate
                // copies keep their revision.
                OfflineRecord offlineRecord =
                        realm.where(OfflineRecord.class)
                                .equalTo("id",
                                        record.getId())
                                .equalTo("isAggRecord",
                                        false)
                                .equalTo("tableId",
                                        changeLog.getTableId())
                                .findFirst();
                // The record may not be stored offline; in that case there is nothing to update.
                if (offlineRecord == null) {
                    return;
                }

                // Unlike the page writer, a null revision from the record is written as is.
                offlineRecord.setRevision(record.getRevision());
            }
        });
    }

}
