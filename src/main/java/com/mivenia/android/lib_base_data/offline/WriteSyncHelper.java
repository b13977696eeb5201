/*
 * Uploads change logs (offline record creates, updates and deletes kept in Realm) to the server
 * one at a time and reports each outcome through local broadcasts. startWriteSync runs a full
 * pass, and only when no change log is already in error; runSyncOnCurrentRecordBackgroundThread
 * pushes a single change log. syncChange turns offline ids into server ids, uploads pending files,
 * calls the record service, then marks the log as successful and merges the new revision. On
 * failure, errorHanlder sets the log's status, broadcasts, and throws StopSyncException, which
 * ends the pass and leads to attemptOffload. The static isSyncing flag and offloadCallback are
 * shared by all instances; broadcastStart must come before any work and broadcastEnd after it.
 */
package com.mivenia.android.lib_base_data.offline;

import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.net.Uri;
import android.os.AsyncTask;

import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.UserSettingsManager;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.network.data.RealmSyncUtils;
import com.mivenia.android.lib_base_data.network.exception.ApiNonFatalException;
import com.mivenia.android.lib_base_data.network.exception.AppScriptException;
import com.mivenia.android.lib_base_data.network.exception.AppVersionGreaterThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.AppVersionLessThanAcceptableException;
import com.mivenia.android.lib_base_data.network.exception.EmptyRequiredFieldException;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.network.exception.ForeignKeyConstraintApiException;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.MalformedRecordException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.NullResponseException;
import com.mivenia.android.lib_base_data.network.exception.StaleFormException;
import com.mivenia.android.lib_base_data.network.exception.StaleRecordException;
import com.mivenia.android.lib_base_data.network.exception.StaleResourceException;
import com.mivenia.android.lib_base_data.network.exception.TransactionAlreadyRanApiException;
import com.mivenia.android.lib_base_data.network.exception.UniquenessConstraintApiException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionIPWhiteListException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;
import com.mivenia.android.lib_base_data.network.gson.XVGsonConverter;
import com.mivenia.android.lib_base_data.network.response.DesignatedFieldResponse;
import com.mivenia.android.lib_base_data.network.response.DesignatedTableResponse;
import com.mivenia.android.lib_base_data.network.response.S3File;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.persistence.model.App;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.IOUtils;
import com.mivenia.android.lib_base_data.util.NetworkFileUtil;
import com.mivenia.android.lib_base_data.util.OfflineOffloadLogUtilsKt;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import retrofit2.Call;

import timber.log.Timber;

/**
 * Per-run state lives in instance fields (syncResult counters, mRecordIdMap, notificationsCount).
 * startWriteSync resets the map and the count each time, so one instance can run more than one
 * pass.
 */
@SuppressWarnings("FieldCanBeLocal")
public class WriteSyncHelper {

    /**
     * Fully qualified class name, used as the Timber tag for this class's log lines.
     */
    private final String TAG = WriteSyncHelper.class.getName();

    /**
     * The flag is static, so it is shared by every helper. Only broadcastStart and broadcastEnd
     * set it.
     */
    private static boolean isSyncing;

    /**
     * Source of the default Realm opened by startWriteSync. Each instance opened must be closed by
     * whoever opened it, which startWriteSync does in its finally block.
     */
    private RealmWrapper realmWrapper = RealmWrapper.INSTANCE;

    /**
     * The injected fields stay null until initialize calls inject(this). Both constructors do that
     * first, so no other method may run before construction has finished.
     */
    @Inject
    protected OfflineDatabaseHelper offlineDatabaseHelper;

    @Inject
    Gson gson;

    @Inject
    RealmRecordService realmRecordService;

    @Inject
    ErrorModeHandlerInterface errorModeHandler;

    @Inject
    ChangeLogService changeLogService;

    /**
     * Finds and deletes the pending files kept on disk for a change, keyed by table id, record id
     * and change uuid.
     */
    @Inject
    protected RecordSyncUtils recordSyncUtils;

    @Inject
    protected XVNotificationManagerInterface notificationManager;

    /**
     * syncChange adds one to numInserts for each change it completes (creates, updates and deletes
     * alike), and errorHanlder adds one to numSkippedEntries for each failure. A caller that
     * passes its own SyncResult sees these counts.
     */
    protected SyncResult syncResult;

    protected Context applicationContext;

    /**
     * Taken straight from the app component rather than injected. All record, form, app and
     * designated-table calls in this class go through it.
     */
    protected TrackViaService trackViaService;

    protected XVGsonConverter gsonConverter;

    /**
     * Maps "tableId_recordId" keys (see makeTableRecordId) to server ids for records created
     * offline during this pass. For example, table 12, offline record -3, created on the server as
     * 845, is stored as "12_-3" -> 845. It stays null on helpers that only sync a single change.
     */
    protected ArrayMap<String, Long> mRecordIdMap;

    /**
     * Reset to 0 at the start of each pass and pre-incremented in createNotification, so the first
     * notification of a pass gets 1.
     */
    protected int notificationsCount = 0;

    /**
     * The running offload's export callback. ExportService holds its callback only weakly and
     * nothing else refers to this one, so it is kept here until the export has reported back.
     */
    private static ExportService.ExportCallback offloadCallback;

    /**
     * Gives "com.mivenia.android.sync.upload.broadcast.status". Receivers must register for exactly
     * this action.
     */
    public static String getActionBroadcast() {
        return String.format("%s.%s", "com.mivenia.android", "sync.upload.broadcast.status");
    }

    /**
     * Check if the sync is in progress
     */
    public static boolean isSyncing() {
        return isSyncing;
    }

    /**
     * Creates a helper that reports into a fresh SyncResult.
     *
     * @param applicationContext application context
     */
    public WriteSyncHelper(Context applicationContext) {
        syncResult = new SyncResult();
        initialize(applicationContext);
    }

    /**
     * Creates a helper that reports into the given SyncResult.
     *
     * @param applicationContext application context
     */
    public WriteSyncHelper(SyncResult syncResult, Context applicationContext) {
        this.syncResult = syncResult;
        initialize(applicationContext);
    }

    /**
     * Injects the dependencies and sets up the service and the converter.
     */
    protected void initialize(Context applicationContext) {
        // Injection has to run before anything else, because the lines below and every later
        // method read injected fields.
        BaseDataInjector.getInstance().getAppComponent().inject(this);
        this.applicationContext = applicationContext;
        trackViaService = BaseDataInjector.getInstance().getAppComponent().getTrackViaService();
        gsonConverter = XVGsonConverter.getConverter(this.applicationContext);
    }

    /**
     * Run the sync
     */
    @SuppressWarnings("ConstantConditions")
    public void startWriteSync() {
        Timber.i("in startWriteSync");

        // Sets the static isSyncing flag and tells receivers a pass has begun. The matching
        // broadcastEnd sits in the finally block below, so the end signal is sent even when an
        // exception leaves the try block.
        broadcastStart();
        notificationManager.cancelWriteSyncErrorNotification();
        // The notification counter and the stored item count both restart at zero, so they reflect
        // this pass only.
        notificationsCount = 0;
        UserSettingsManager.getInstance(getApplicationContext()).resetWriteSyncItemsCount();

        // Every read and write in this pass uses this one Realm instance, so the managed change
        // logs it returns belong to the current thread. The finally block closes it.
        Realm realm = realmWrapper.getDefaultInstance();
        try {
        // count the change logs in error status; pending changes are only synced when there are none.
        int errorChangeLogCount = changeLogService.getErrorChangeLogs(realm).size();

        boolean offloadAttempted = false;
        // A single errored log blocks all uploads: the pass goes straight to an offload attempt
        // and pending logs wait.
        if (errorChangeLogCount == 0) {

            // Each pending log is handled in the order the service returns it. A create processed
            // earlier can record a server id that a later change in the same pass then uses.
            RealmResults<ChangeLog> changeLogs = changeLogService.getPendingChangeLogsForWriteSync(realm);
            Timber.tag(TAG).i("Pending change logs to sync: " + changeLogs.size());

            // Sized to the number of pending logs, since each create adds at most one entry.
            mRecordIdMap = new ArrayMap<>(changeLogs.size());

            try {
                // syncChange either returns, when the change is done or skipped, or throws
                // StopSyncException, which ends the loop. The stored item count goes up only after
                // a normal return, and that includes skipped logs.
                for (ChangeLog currentChange : changeLogs) {
                    syncChange(currentChange, realm);
                    UserSettingsManager.getInstance(getApplicationContext()).incrementWriteSyncItemsCount(1);
                }

            } catch (StopSyncException exception) {
                // Offload is tried only after a pass has stopped. Whether it was attempted goes
                // into the log entry and also decides below whether to notify the user.
                offloadAttempted = attemptOffload();
                OfflineOffloadLogUtilsKt.logOfflineOffloadException(applicationContext, exception, errorChangeLogCount, offloadAttempted);
            }
        } else {
            Timber.i("There are " + errorChangeLogCount + " errored change logs");
            offloadAttempted = attemptOffload();
            OfflineOffloadLogUtilsKt.logOfflineOffloadException(applicationContext, null, errorChangeLogCount, offloadAttempted);
        }

        // if there were errors of any kind, let the user know
        if (!offloadAttempted) {
            RealmResults<ChangeLog> errorChangeLogs = changeLogService.getErrorChangeLogs(realm);
            if (errorChangeLogs.size() > 0) {
                createNotification(
                        getApplicationContext().getString(R.string.error_syncing_pending_message),
                        errorChangeLogs.first().getStatusMessage());
            }
        }
        // delete old successful sync logs once nothing is left to upload
        cleanupChangeLogs(realm);
        } finally {
        realm.close();

        // The map is still null if this helper has only taken the error branch. After an earlier
        // pass it holds stale entries, so it is cleared here.
        if (mRecordIdMap != null) {
            mRecordIdMap.clear(); // cleanup
        }
        // Sent last, so receivers get the end signal after every per-change broadcast of the pass.
        broadcastEnd();
        }
    }

    /**
     * Uploads a single change log to the server.
     */
    protected synchronized void syncChange(ChangeLog changeLog, Realm realm) throws StopSyncException {

        // first fetch an updated version of the change log from Realm.  In case it's status has changed since the sync
        // was started (i.e., some one edited it to get it out of the error state).  If that has happened, please do not sync it!
        changeLog = changeLogService.getChangeLogByUuid(changeLog.getUuid(), realm);
        // The log is read again by uuid; if it no longer exists it is skipped without stopping the
        // pass.
        if (changeLog == null) {
            Timber.tag(TAG).i("My UUID doesn't have a ChangeLog..... NOOOOOO. This should never happen");
            return;
        }

        // Save original status because if there is an error, we need to write the original status back in the log
        String originalStatus = changeLog.getStatus();
        // Only "pending" and "syncing" go ahead. A log still marked "syncing" from an earlier
        // attempt is retried. TransactionAlreadyRanApiException handling in errorHanlder uses that
        // original status to treat such a retry as already done.
        if (!(originalStatus.equals("pending") || originalStatus.equals("syncing"))) {
            // somhow this record got looked at when it's status had changed from when the sync for started
            Timber.tag(TAG).i("Rejected " + changeLog.getUuid() + " because status was " + changeLog.getStatus());
            // then broadcast the correct status so the app will fix up the loading state
            broadCastUpdate(changeLog.getStatus(), changeLog, null);
            // An error status stops the whole pass; any other status (for example "success" or
            // "offloaded") just skips this log.
            if (changeLog.getStatus().equals("error")) {
                throw new StopSyncException("There is a ChangeLog with error status so stop syncing");
            }
            return;
        }
        Timber.tag(TAG).i("Original status: " + originalStatus);
        // Connectivity is checked before the log is marked "syncing". errorHanlder then decides,
        // from whether the form is cached, to keep the log pending or to drop it.
        if (!ContextExtKt.isNetworkConnected(this.applicationContext)) {
            errorHanlder(new NoConnectionException("offline"), changeLog, originalStatus, realm);
            return;
        }

        // Written in its own transaction before any network call. originalStatus still holds the
        // earlier value for error handling.
        updateChangeLog(realm, changeLog, "syncing", null);

        // before anything else, lets load the JSON record _if_ there is one
        Record record = null;
        // Type 2 is the delete branch below, which sends no record body, so no JSON is parsed for
        // it.
        if (changeLog.getSyncType() != 2) {
            try {
                record = gson.fromJson(changeLog.getRecordJson(), Record.class);
                record.clearMappedData();
            } catch (JsonSyntaxException e) {
                Timber.tag(TAG).e(e, "Unable to serialize a record that was pending upload");
                // A log whose JSON cannot be parsed is marked "error" but does not throw, so this
                // pass moves on to the next log. The next startWriteSync then finds an error log
                // and does not upload.
                updateChangeLog(realm, changeLog, "error", getApplicationContext().getString(R.string.error_while_opening_pending_record));
                return;
            }
        }

        Long realRecordId = null;

        // if it's not a new record, resolve the server id of the record.  If it can't be resolved, the sync of the record it
        // depends on failed, so we need to stop syncing and let the user know.  If the record is new, then skip this.
        if (changeLog.getSyncType() != 0) {
            // Creates (type 0) have no server id yet. Updates and deletes must resolve theirs,
            // which for an offline-created record means its create has already synced.
            realRecordId = getRealRecordId(changeLog.getTableId(), changeLog.getRecordId(), realm);
        }

        // Fails if the record's own id is unresolved or if any relationship or multiselect
        // reference points at an offline record not yet synced. mapParentRecordIds rewrites the
        // ids in place, so on success the record sent below carries server ids only.
        if ((changeLog.getSyncType() != 0 && realRecordId == null)
                ||
                (record != null && !mapParentRecordIds(record, realm))) {
            updateChangeLog(realm, changeLog, "error", getApplicationContext().getString(R.string.error_dependency));
            broadCastUpdate(getApplicationContext().getString(R.string.error_dependency), changeLog, null);
            throw new StopSyncException("There is a dependency error so stop syncing");
        }

        // load all the files for this change log from disk
        Map<Long, File> files = recordSyncUtils.getFilesForRecordByUuid(changeLog.getTableId(), changeLog.getRecordId(), changeLog.getUuid(), applicationContext);
        RecordData fieldData;
        S3File fileResponse = null;

        // stream any new files up to S3, and return the file ID.  Then update the record JSON which will be save into the changelog.
        for (Long fieldId : files.keySet()) {
            File file = files.get(fieldId);
            try {
                fieldData = record.getDataByFieldId(fieldId);
                // The upload is skipped when the field already has a file identifier and a
                // non-zero last-upload time, so a retried change reuses the file it uploaded
                // earlier.
                if (fieldData == null || fieldData.getLastUploadToS3InMillis() == null || fieldData.getLastUploadToS3InMillis() == 0 || fieldData.identifier == null) {
                    Timber.tag(TAG).i("Trying to upload the file for field " + fieldId);
                    fileResponse = uploadFile(changeLog, file);
                    Timber.tag(TAG).i("Uploaded the file for field " + fieldId + " successfully");
                    if (fieldData == null) {
                        fieldData = new RecordData();
                        fieldData.id = fieldId;
                        // A file whose field is not yet in the record gets a new data entry for
                        // that field id, so the identifier below has somewhere to live.
                        record.addData(fieldData);
                    }
                    // file IDs don't change, so even if the record as a whole fails to upload, we can
                    // still assign the new file ID to the field, and _not_ have to upload the file again if
                    // we have to re-try this record.
                    fieldData.identifier = fileResponse.getIdentifier();
                    fieldData.filename = file.getName();
                    Timber.tag(TAG).i("I set the id of the file to " + fieldData.identifier);
                }
            } catch (IOException e) {
                // errorHanlder ends by throwing StopSyncException, so the return after it is
                // reached only on its early-exit path.
                OfflineOffloadLogUtilsKt.logWriteSyncUploadException(applicationContext, e, originalStatus);
                errorHanlder(e, changeLog, originalStatus, realm);
                return;
            }
        }

        Record response = null;
        try {
            Timber.i("Quick sanity check: "
                    + " appId: " + changeLog.getAppId()
                    + " tableId: " + changeLog.getTableId()
                    + " recordId: " + changeLog.getRecordId()
                    + " formId: " + changeLog.getFormId()
                    + " recordRev: " + (changeLog.getRecordRevision() == null ? "null" : changeLog.getRecordRevision())
                    + " formRev: " + (changeLog.getFormRevision() == null ? "null" : changeLog.getFormRevision())
                    + " guid: " + (changeLog.getUuid() == null ? "null" : changeLog.getUuid())
                    + " status: " + changeLog.getStatus()
                    + " status message: " + changeLog.getStatusMessage());

            // Verify that we have a complete record
            if (changeLog.getAppId() == 0 || changeLog.getTableId() == 0 || changeLog.getFormId() == 0) {
                MalformedRecordException e = new MalformedRecordException("Required data is missing");
                throw e;
            }
            // now for the actual save
            String guid = changeLog.getUuid();
            // remove the _DRAFT if the uuid includes it.
            if (guid != null) {
                // Only the copy sent to the server is changed, for example "abc_DRAFT" becomes
                // "abc". The log keeps its full uuid for the lookups and file cleanup that follow.
                guid = guid.replace("_DRAFT", "");
            }
            // Create: sends the form revision, the trimmed uuid and the flow ids, but no record
            // id, since the server assigns one.
            if (changeLog.getSyncType() == 0) {
                Timber.i("syncing create record: " + changeLog.getIdentifier());
                response = trackViaService.addRecord(record, changeLog.getAppId(), changeLog
                                .getTableId(), changeLog.getFormId(), changeLog.getFormRevision
                                (), guid,
                        changeLog.getFlowId(), changeLog.getFlowStepId()).execute().body();
            } else if (changeLog.getSyncType() == 1) {
                // An update also needs a non-zero view id. A null or zero one is treated as a
                // malformed record.
                if (changeLog.getViewId() == null || changeLog.getViewId() == 0) {
                    // this shouldn't happen...
                    Timber.i("syncing update record with no view id: " + changeLog.getIdentifier());
                    MalformedRecordException e = new MalformedRecordException("View ID missing on update record");
                    Timber.tag(TAG).e(e, "Some how we're missing a viewId on a record with a record ID. This shouldn't happen");
                    throw e;
                } else {
                    Timber.i("syncing update record: " + changeLog.getIdentifier());
                    // realRecordId is the resolved server id, so an update to an offline-created
                    // record goes to the record its create made.
                    response = trackViaService.updateRecords(record, changeLog.getAppId(),
                            changeLog.getTableId(), realRecordId, changeLog.getFormId(),
                            changeLog.getViewId(), changeLog.getRecordRevision(),
                            changeLog.getFormRevision(), guid,
                            changeLog.getFlowId(), changeLog.getFlowStepId()).execute().body();
                }
            } else {
                // delete
                trackViaService.deleteRecord(changeLog.getAppId(), changeLog.getTableId(),
                        realRecordId, changeLog.getFormId(),
                        changeLog.getViewId()).execute();
            }
        } catch (IOException e) {
            errorHanlder(e, changeLog, originalStatus, realm);
            return;
        }
        // A create or update that returns no body is turned into a NullResponseException and ends
        // in the error branch of errorHanlder.
        if (response == null && changeLog.getSyncType() != 2) {
            errorHanlder(new NullResponseException(""), changeLog, originalStatus, realm);
            return;
        }
        // Only creates of offline-new records are stored, and only during a full pass (the map is
        // null otherwise). For table 12, record -3 answered with id 845, the entry is "12_-3" ->
        // 845.
        if (mRecordIdMap != null && changeLog.getSyncType() == 0 && changeLog.isOfflineNewRecord()) {
            mRecordIdMap.put(makeTableRecordId(changeLog.getTableId(), changeLog.getRecordId()), response.getId());
        }

        // this record synced successfully, so mark it as such.
        updateChangeLogAfterSync(realm, changeLog, response);

        // delete the pending files of this change.
        recordSyncUtils.deletePendingRecordFilesByUuid
                (changeLog.getTableId(), changeLog.getRecordId(), changeLog.getUuid(), this
                        .applicationContext, true);
        // update the offline copy of the record with the synced revision.
        mergeSynchedRecord(response, changeLog, realm, getApplicationContext());

        // copyFromRealm detaches the log, so the setters below change only the copy used for the
        // broadcast, not the stored change log.
        if(changeLog.isManaged())
            changeLog = realm.copyFromRealm(changeLog);
        // A delete has no response, so the copy keeps its local record id.
        changeLog.setRecordId(response == null ? changeLog.getRecordId() : response.getId());
        if (response != null) {
            //if record was deleted this could be null/will cause crash:
            changeLog.setIdentifier(response.getIdentifierData().value.toString());
            changeLog.setRecordRevision(response.getRevision());
            Timber.i("Newly created/updated record has id of: " + response.getId());
        }
        // Unlike other broadcasts, this one carries the server record, which broadCastUpdate
        // writes to a cache file.
        broadCastUpdate("success", changeLog, null, response);
        syncResult.stats.numInserts++;
    }

    /**
     * Rewrites relationship values and multiselect add and remove ids to server ids, in place on
     * the record. It returns false at the first id it cannot resolve, leaving the rewrites made
     * before that point. Relationship values go through getRealRecordId whatever their sign, while
     * multiselect ids are looked up only when negative.
     */
    private boolean mapParentRecordIds(Record record, Realm realm) {
        for (RecordData data : record.getRecordData()) {
            if (data.type == ProjectionFieldType.RELATIONSHIP_FIELD_TYPE) {
                if (data.value != null && data.relatedTableId != null) {
                    // The relationship value must hold a Long record id. Positive ids come back
                    // unchanged, so only offline ids are really replaced.
                    Long parentRecordId = getRealRecordId(data.relatedTableId, (Long) data.value, realm);
                    if (parentRecordId == null) {
                        return false;
                    }
                    data.value = parentRecordId;
                }
            }
        }
        // there may be multiselects too...
        List<MultiSelect> multiSelects = record.getMultiSelectList();
        for (MultiSelect multiSelect : multiSelects) {
            for (int i = 0; i < multiSelect.getAddIds().length; i++) {
                long id = multiSelect.getAddIds()[i];
                // For addIds [15, -4], 15 is left alone and -4 is looked up in the target
                // relationship's table, then overwritten in the array with its server id.
                if(id < 0) {
                    Long parentRecordId = getRealRecordId(multiSelect.getTargetRelationship().tableId, id, realm);
                    if ((parentRecordId == null)) {
                        return false;
                    }
                    multiSelect.getAddIds()[i] = parentRecordId; //set it!
                }
            }
            for (int i = 0; i < multiSelect.getRemoveIds().length; i++) {
                long id = multiSelect.getRemoveIds()[i];
                if(id < 0) {
                    Long parentRecordId = getRealRecordId(multiSelect.getTargetRelationship().tableId, id, realm);
                    if ((parentRecordId == null)) {
                        return false;
                    }
                    multiSelect.getRemoveIds()[i] = parentRecordId;
                }
            }
        }
        return true;
    }

    // Resolves a record id to its id on the server.  Positive ids are already real ones; any other id
    // belongs to a record created offline and is looked up in this sync's id map or in the change log
    // that synced it.  Returns null if the record has not been synced yet.
    @Nullable
    private Long getRealRecordId(long tableId, long recordId, Realm realm) {
        // Zero is not a real id here and goes through the lookup like a negative one.
        if (recordId > 0) {
            return recordId;
        }
        Long realRecordId = null;
        if (mRecordIdMap != null) {
            // map might be null if we are running a single record save
            realRecordId = mRecordIdMap.get(makeTableRecordId(tableId, recordId));
        }
        if (realRecordId == null) {
            // load the 'parent' change log. if not null, then we've already uploaded this record.
            ChangeLog parentChangeLog = changeLogService.findChangeLogByRecordIdTableId(realm, tableId, recordId);
            if (parentChangeLog != null) {
                realRecordId = parentChangeLog.getSyncedRecordId();
            }
        }
        return realRecordId;
    }

    /**
     * Builds the mRecordIdMap key, for example table 12 and record -3 give "12_-3".
     */
    private String makeTableRecordId(long tableId, long recordId) {
        return tableId + "_" + recordId;
    }

    /**
     * Sends the file as a temporary record file for the change's app and table and returns the
     * response body. An IOException goes to the caller, which hands it to errorHanlder.
     */
    protected S3File uploadFile(ChangeLog currentChange, File file) throws IOException {
        return NetworkFileUtil.addTemporaryRecordFile(file, currentChange.getAppId(), currentChange.getTableId()).execute().body();
    }

    /**
     * Counts the skip, then picks a status and message by exception type, writes them, broadcasts,
     * and throws StopSyncException with e.toString() and the exception's simple class name. The
     * one way out without throwing is the no-connection, no-cached-form path when the log is no
     * longer valid. Maintenance mode, a connection loss with a cached form, a version mismatch and
     * an auth problem leave the log "pending" for a later pass; the other handled cases set
     * "error".
     */
    protected void errorHanlder(Throwable e, final ChangeLog changeLog, String originalStatus, Realm realm) throws StopSyncException {
        Timber.tag(TAG).e("Error while running the offline write sync adapter. Original status: " + originalStatus + " issue: " + e.getMessage());
        syncResult.stats.numSkippedEntries++;
        String newStatus = "pending";
        String statusMessage = null;
        if (e instanceof MaintenanceModeException) {
            updateChangeLog(realm, changeLog, newStatus, getApplicationContext().getString(R.string.record_save_interrupted_by_maint_mode));
            // Goes out with the "yet to sync" label as its message, while the stored message
            // explains the maintenance interruption.
            broadCastUpdate(RecordOfflineCreateStatus.YET_TO_SYNC.getLabel(applicationContext), changeLog, e);
            errorModeHandler.handleMaintenancMode();
        } else if (e instanceof NoConnectionException) {
            List<?> cachedForms =
                    offlineDatabaseHelper.getFormCachedResourceMetaDataByFormId(changeLog.getFormId(), realm);
            Timber.tag(TAG).i("form id: " + changeLog.getFormId());
            Timber.tag(TAG).i("No connection are there cached forms for the user to save to disk? cachedForms.size() = " + cachedForms.size());
            // With no cached form, the change cannot be kept: its pending files are deleted, the
            // log is set to "error" with no message, a message chosen by sync type is broadcast,
            // and the log is then deleted.
            if (cachedForms.size() <= 0) {
                // the user is not connected to the network and the form has not been cached,
                // so drop the pending files and the change log and let the user know
                recordSyncUtils.deletePendingRecordFiles(changeLog.getTableId(), changeLog.getRecordId(), applicationContext);
                newStatus = "error";
                updateChangeLog(realm, changeLog, newStatus, statusMessage);
                // updateChangeLog does nothing for an invalid log, and an invalid one cannot be
                // read for the broadcast, so the method returns here without throwing.
                if(!changeLog.isValid()) {
                    return;
                }
                if (changeLog.getSyncType() == 1) {
                    statusMessage = getApplicationContext().getString(R.string.form_save_update_error_offline);
                    broadCastUpdate(statusMessage, changeLog, null);
                } else if (changeLog.getSyncType() == 0) {
                    statusMessage = getApplicationContext().getString(R.string.form_save_error_offline_no_cache_create);
                    broadCastUpdate(statusMessage, changeLog, null);
                } else {
                    statusMessage = getApplicationContext().getString(R.string.record_delete_offline_error);
                    broadCastUpdate(statusMessage, changeLog, null);
                }
                changeLogService.deleteChangeLog(changeLog.getId(), realm);
            } else {
                // The form is cached, so the log stays pending and Android is asked to run the
                // write and read syncs again later.
                tellAndroidToSyncAgainLater(applicationContext);
                updateChangeLog(realm, changeLog, newStatus, getApplicationContext().getString(R.string.record_save_interrupted_by_offline));
                statusMessage = getApplicationContext().getString(R.string.form_save_error_offline);
                broadCastUpdate(statusMessage, changeLog, e);
            }
        } else if (e instanceof AppVersionGreaterThanAcceptableException || e instanceof AppVersionLessThanAcceptableException) {
            updateChangeLog(realm, changeLog, newStatus, getApplicationContext().getString(R.string.record_save_interrupted_by_version_mis_match));
            // For the version, auth, permission, malformed, null-response and IP cases, the
            // broadcast message is the new status string itself, not the status message saved on
            // the log.
            broadCastUpdate(newStatus, changeLog, e);
            errorModeHandler.handleVersionMismatch();
        } else if (e instanceof XVUserRecoverableAuthException) {
            updateChangeLog(realm, changeLog, newStatus, getApplicationContext().getString(R.string.record_save_interrupted_by_unauthorized_user));
            broadCastUpdate(newStatus, changeLog, e);
            errorModeHandler.handleAuthException();
        } else if (e instanceof XVPermissionDeniedException) {
            newStatus = "error";
            statusMessage = getApplicationContext().getString(R.string.error_no_permission_save_record);
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(newStatus, changeLog, e);
        } else if (e instanceof MalformedRecordException) {
            newStatus = "error";
            statusMessage = getApplicationContext().getString(R.string.error_unknown_internal_save_record);
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(newStatus, changeLog, e);
        } else if (e instanceof NullResponseException) {
            newStatus = "error";
            statusMessage = getApplicationContext().getString(R.string.null_response_message);
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(newStatus, changeLog, e);
        } else if (e instanceof XVPermissionIPWhiteListException) {
            newStatus = "error";
            statusMessage = getApplicationContext().getString(R.string.forbidden_access_msg);
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(newStatus, changeLog, e);
        } else if(e instanceof AppScriptException) {
            newStatus = "error";
            statusMessage = e.getMessage();
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(statusMessage, changeLog, e);
        }else if (e instanceof ApiNonFatalException) {
            // this exception can happen for a bunch of reasons and we need to determine if
            // there's anything special to do about it.
            newStatus = "error";
            if (e instanceof UniquenessConstraintApiException) { //TODO:add test?
                statusMessage = e.getMessage();
            } else if(e instanceof ForeignKeyConstraintApiException) { //TODO:add test?
                String message = e.getMessage();
                // The stored message comes from a localized format string filled with the
                // exception message from character 24 onward.
                statusMessage = String.format(
                        getApplicationContext().getString(R.string.error_FK_constraint_record),
                        message.substring(24)
                );
            }else if(e instanceof StaleRecordException) { //TODO:add test?
                statusMessage = getApplicationContext().getString(R.string.error_stale_record);
            }else if(e instanceof StaleFormException) { //TODO:add test?
                statusMessage = getApplicationContext().getString(R.string.error_stale_form);
            }else if(e instanceof StaleResourceException) { //TODO:add test?
                statusMessage = getApplicationContext().getString(R.string.error_stale_resource);
            }else if (e instanceof TransactionAlreadyRanApiException) { //TODO:add test?
                // special X - Some times, for a new offline created record, we have to assume that if the uuid was rejected we
                // are going to assume that the record was already created, and update its status to successful, because we may have already synced it
                // earlier.
                if (originalStatus.equals("syncing")) {
                    // Only a log that was already "syncing" before this attempt is assumed to have
                    // reached the server, so it is marked "success" with an empty message.
                    // StopSyncException is still thrown at the end.
                    newStatus = "success";
                    statusMessage = "";
                } else {
                    statusMessage = getApplicationContext().getString(R.string.error_record_transaction_already_ran);
                }
            }else if (e instanceof EmptyRequiredFieldException){ //TODO:add test?
                statusMessage = e.getMessage();
            } else {
                // default, this is an error case, we should add ifs like this and special handling if the local exception is translated into its most useful state
                statusMessage = getApplicationContext().getString(R.string.unknown_error_try_again_saving_record);
                Timber.tag(TAG).e(e, "An unhandled non-fatal error occured while trying to save. You need to update the error handling code in WriteSyncHelper");
            }
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(statusMessage, changeLog, e);
        }else {
            // default
            statusMessage = getApplicationContext().getString(R.string.unknown_error_try_again_saving_record);
            Timber.tag(TAG).e(e, "An unknown error occured while trying to save");
            newStatus = "error";
            updateChangeLog(realm, changeLog, newStatus, statusMessage);
            broadCastUpdate(statusMessage, changeLog, e);
        }
        throw new StopSyncException(e.toString(), e.getClass().getSimpleName());
    }

    /**
     * notifyChange with syncToNetwork set to true on the stub URIs of the offline write and read
     * authorities asks Android to schedule a sync for each.
     */
    private void tellAndroidToSyncAgainLater (Context applicationContext){
        String stubContentUri = "content://" + AndriodAccountSyncUtils.OFFLINE_WRITE_AUTHORITY + "/stub";
        Uri stubUri = Uri.parse(stubContentUri);
        applicationContext.getContentResolver().notifyChange(stubUri, null, true);
        // ask for a read sync as well
        String offlineReadStubContentUri = "content://" + AndriodAccountSyncUtils.OFFLINE_READ_AUTHORITY+ "/stub";
        Uri offlineReadStubUri = Uri.parse(offlineReadStubContentUri);
        applicationContext.getContentResolver().notifyChange(offlineReadStubUri, null, true);
    }

    /**
     * Does nothing when the log is no longer valid (for example already deleted). Each call opens
     * its own transaction on the given Realm, so it must run on that Realm's thread and not inside
     * another transaction.
     */
    private void updateChangeLog(Realm realm, final ChangeLog changeLog, final String status, final String statusMessage) {
        if (!changeLog.isValid()){
            return;
        }
        realm.executeTransaction(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                changeLog.setStatus(status);
                changeLog.setStatusMessage(statusMessage);
            }
        });
    }

    /**
     * The status is written only for a managed, valid log; the revision updates still run for an
     * unmanaged one.
     */
    private void updateChangeLogAfterSync(Realm realm, ChangeLog change, Record newRecord) {
        if(change.isValid() && change.isManaged()) {
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    change.setStatus("success");
                }
            });
        }
        // Create needs the new record ID and revision, update only the revision.
        if (newRecord != null) {
            // Case 0 has no break and falls into case 1, so a create updates both the record id
            // and the revision in related logs, an update only the revision, and a delete neither.
            switch (change.getSyncType()) {
                case 0:
                    changeLogService.updateChangeLogRecordId(change.getTableId(), change.getRecordId(), newRecord.getId(), realm);
                case 1:
                    changeLogService.updateChangeLogRev(change.getTableId(), change.getRecordId(), newRecord.getRevision(), realm);
                default:
                    // nothing to do for delete
                    break;
            }
        }

    }

    // We don't need to look at most of the data on these change logs, we're deleting them, not reporting on them.
    private void cleanupChangeLogs(Realm realm) {
        // Counts every log not yet uploaded, so a pass that stopped early keeps all old successful
        // logs too.
        long notUploadedChangeLogCount = changeLogService.getNotUploadedChangeLogsCount(realm);

        if (notUploadedChangeLogCount > 0) {
            // don't purge logs while some changes are still not uploaded.
            return;
        }

        changeLogService.deleteAllSuccesfulChangeLogsThatAreOld(realm);
    }


    /**
     * The notification opens the sync-error screen class given by the notification manager and
     * passes the show_sync_errors flag. Each call gets the next value of notificationsCount.
     */
    protected void createNotification(String title, String message) {
        Intent notificationIntent = new Intent(getApplicationContext(), notificationManager.getSyncErrorNotificationClass());

        notificationIntent.putExtra("show_sync_errors", true);
        notificationIntent.putExtra("notification_id", 0);

        notificationManager.createWriteSyncErrorNotification(title, message,
                notificationIntent, ++notificationsCount);

    }

    protected void broadCastUpdate(String message, ChangeLog change, Throwable exception) {
        broadCastUpdate(message, change, exception, null);
    }

    /**
     * The extras are built from the change as it is at call time; after a successful sync that is
     * the detached copy holding the server id, identifier and revision. Optional extras (message,
     * revision, uuid, exception, response file) are left out when null.
     */
    protected void broadCastUpdate(String message, ChangeLog change, Throwable exception, @Nullable Record record) {
        Intent intent = new Intent(getActionBroadcast());
        intent.setAction(getActionBroadcast());
        if (message != null) {
            intent.putExtra("message", message);
        }
        intent.putExtra("writeSyncStatus", change.getStatus());
        intent.putExtra("appId", change.getAppId());
        intent.putExtra("tableId", change.getTableId());
        intent.putExtra("formId", change.getFormId());
        if (change.getRecordRevision() != null) {
            intent.putExtra("recordRevision", change.getRecordRevision());
        }

        intent.putExtra("recordHumanId", change.getIdentifier());
        intent.putExtra("recordId", change.getRecordId());

        if (change.getUuid() != null) {
            intent.putExtra("clientTransactionUUID", change.getUuid());
        }

        if (exception != null) {
            intent.putExtra("exception_name", exception);
        }

        intent.putExtra("changeType", change.getSyncType());

        // Every success broadcast writes to the same cache file, so a receiver has to read it
        // before the next success overwrites it.
        if (record != null) {
            String path = persistRecord(record);
            if (path != null) {
                intent.putExtra("responseFile", path);
            }
        }

        sendLocalBroadcast(intent);
    }


    /**
     * In order to stay on the right side of Android's broadcast restrictions we write the record to
     * a cache file instead of relying on a giant intent.
     */
    private String persistRecord(Record record) {
        // A fixed file name in the user data cache directory; each call replaces the previous
        // content.
        File file = new File(FileSystemUtils.getUserDataCacheDir(getApplicationContext()) + "/" + "tempResponseRecord.json");
        FileWriter fileWriter = null;
        try {
            fileWriter = new FileWriter(file);
            BaseDataInjector.getInstance().getAppComponent().getGson().toJson(record, fileWriter);
            return file.getAbsolutePath();
        } catch (IOException e) {
            // A write failure returns null, and the broadcast then goes out without a responseFile
            // extra.
            return null;
        } finally {
            IOUtils.closeQuietly(fileWriter);
        }
    }

    /**
     * Clears the shared flag before sending, so a receiver that checks isSyncing() on this
     * broadcast already sees false.
     */
    protected void broadcastEnd() {
        isSyncing = false;
        Intent intent = new Intent(getActionBroadcast());
        intent.putExtra("write_sync_end", true);
        sendLocalBroadcast(intent);
    }

    /**
     * Sets the shared flag before sending, so a receiver that checks isSyncing() on this broadcast
     * already sees true.
     */
    protected void broadcastStart() {
        isSyncing = true;
        Intent intent = new Intent(getActionBroadcast());
        intent.putExtra("write_sync_start", true);
        sendLocalBroadcast(intent);
    }

    protected Context getApplicationContext() {
        return applicationContext;
    }

    private void sendLocalBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }


    /**
     * Syncs a single change log on a background thread.
     */
    public  static void runSyncOnCurrentRecordBackgroundThread(final ChangeLog change, final Context context){
        // Runs on an AsyncTask background thread with its own helper and Realm. mRecordIdMap stays
        // null there, so offline ids resolve only through already-synced parent change logs.
        new AsyncTask<Object, Object, Object>(){
            @Override
            protected Object doInBackground(Object... voids) {
                WriteSyncHelper helper = new WriteSyncHelper(context);
                Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();

                try {
                    RecordSyncUtilsImpl recordSyncUtils = new RecordSyncUtilsImpl();
                    // Free disk space is checked, and a warning may be shown, before the upload
                    // starts.
                    recordSyncUtils.checkDiskSpaceAndShowWarning(context.getApplicationContext());
                    // broadcastStart runs inside the try block, so the finally block below always
                    // pairs it with broadcastEnd.
                    helper.broadcastStart();
                    helper.syncChange(change, realm);
                } catch (StopSyncException exception) {
                    // All logic for stopping the sync is already handled by the stack.  All we have to do here is stop, so just let it fall through.
                } finally {
                    realm.close();
                    helper.broadcastEnd();
                }
                return null;
            }
        }.execute();

    }

    /**
     * For deletes synchedRecord is null; it is passed on unchanged to RealmSyncUtils, which
     * updates the revision of the offline copy.
     */
    private void mergeSynchedRecord(Record synchedRecord, ChangeLog changeLog, Realm realm, Context context) {
        // updates the revision of the offline copy of the record
        RealmSyncUtils.updateOfflineRecordRevision(changeLog, synchedRecord, realm);
    }

    /**
     *  Support offload: on offline sync failure, export the change logs to a file and create
     *  a record for it in the offload table
     */
    private boolean attemptOffload() {
        // The "offlineOffload" designated table is fetched synchronously. A null body, a disabled
        // table or an IOException all return false, meaning no offload was attempted.
        Call<DesignatedTableResponse> offlineOffloadCall = trackViaService.getDesignatedTable("offlineOffload");
        DesignatedTableResponse offlineOffloadTable;
        try {
             offlineOffloadTable =  offlineOffloadCall.execute().body();
            if (offlineOffloadTable != null) {
                if (Boolean.TRUE.equals(offlineOffloadTable.getEnabled())) {
                    return offloadPendingChangeLogs(offlineOffloadTable);
                }
            }
        } catch (IOException e) {
            Timber.tag(TAG).e(e.getMessage());
        }
        return false;
    }

    /**
     * Returns false if the offload table lacks any of the app, form, user or file fields, or if
     * its create form has no element for one of them. Otherwise it starts an export of the change
     * logs and returns true at once; the file upload, the offload record and the status changes
     * all happen later in the export callback.
     */
    private boolean offloadPendingChangeLogs(DesignatedTableResponse offlineOffloadTable) throws IOException {
        Long offlineOffloadTableId = offlineOffloadTable.getTableId();
        Long offlineOffloadFormId = offlineOffloadTable.getCreateFormId();
        Call<Form> formCall = trackViaService.getForm(0L, offlineOffloadTableId, offlineOffloadFormId);

        Long appFieldId = null;
        Long formFieldId = null;
        Long userFieldId = null;
        Long fileFieldId = null;

        Form form =  formCall.execute().body();
        // Fields are matched by tag; unknown tags are ignored, and a repeated tag keeps the last
        // field id.
        for(DesignatedFieldResponse field : offlineOffloadTable.getFields()) {
            if("app".equals(field.getTag())) {
                appFieldId = field.getFieldMetaId();
            } else if ("form".equals(field.getTag())) {
                formFieldId = field.getFieldMetaId();
            } else if ("user".equals(field.getTag())) {
                userFieldId = field.getFieldMetaId();
            } else if ("file".equals(field.getTag())) {
                fileFieldId = field.getFieldMetaId();
            }
        }

        if(appFieldId == null || formFieldId == null || userFieldId == null || fileFieldId == null) {
            return false;
        }

        final FormElement appFormElement = form.getFormElementByFieldMetaId(appFieldId);
        final FormElement formFormElement= form.getFormElementByFieldMetaId(formFieldId);
        final FormElement userFormElement= form.getFormElementByFieldMetaId(userFieldId);
        final FormElement fileFormElement= form.getFormElementByFieldMetaId(fileFieldId);
        if(appFormElement == null || formFormElement == null || userFormElement == null || fileFormElement == null) {
            return false;
        }

        // This list is what gets exported. The logs marked "offloaded" later are instead those
        // still pending when the callback runs.
        final List<ChangeLog> pendingChangeLogs = changeLogService.getAllChangeLogsNonProxy();

        // The first log's app and form name the whole offload record, whatever apps or forms the
        // other logs belong to.
        final ChangeLog sampleChangeLog = pendingChangeLogs.get(0);
        Call<App> appCall = trackViaService.getApp(sampleChangeLog.getAppId());
        final String appName = appCall.execute().body().getName();

        Call<Form> targetFormCall = trackViaService.getForm(0L, sampleChangeLog.getTableId(), sampleChangeLog.getFormId());
        Form targetForm = targetFormCall.execute().body();
        // The form label is the form's logical table name, a space, then the form's toString()
        // text.
        final String formName = targetForm.getLogicalTableName() + " " + targetForm.toString();

        final Long tableId = offlineOffloadTableId;
        final Long createFormId = offlineOffloadFormId;

        ExportService.ExportCallback offloadedChangeLogsCallback = new ExportService.ExportCallback() {

            @Override
            public void exportStart() {
                Timber.i("start exporting sync errors");
            }

            @Override
            public void exportComplete(@Nullable String errorMessage, @Nullable final File exportFile) {
                // The shared reference is cleared only if it still points to this callback, so a
                // newer offload's callback is not dropped.
                if (offloadCallback == this) {
                    offloadCallback = null;
                }
                // If the export failed or gave no file, nothing is uploaded and the change logs
                // keep their statuses.
                if (errorMessage != null || exportFile == null) {
                    Timber.tag(TAG).e("Export of change logs failed: " + errorMessage);
                    return;
                }
                // The upload and record creation run on AsyncTask's default executor, off whatever
                // thread delivered exportComplete.
                AsyncTask.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The exported file is uploaded as a temporary file against the offload
                        // table, with app id 0 as used for the other offload calls.
                        Call<S3File> s3FileCall = NetworkFileUtil.addTemporaryRecordFile(exportFile, 0L, tableId);
                        try {
                            S3File s3File = s3FileCall.execute().body();

                            // create record
                            Record offlineOffloadRecord = new Record();

                            // App
                            RecordData appFieldData = new RecordData();
                            appFieldData.type = appFormElement.getFieldMetaType();
                            appFieldData.id = appFormElement.id;
                            appFieldData.fieldMetaId = appFormElement.fieldMetaId;
                            appFieldData.value = appName;
                            offlineOffloadRecord.addData(appFieldData);

                            // Form
                            RecordData formFieldData = new RecordData();
                            formFieldData.type = formFormElement.getFieldMetaType();
                            formFieldData.id = formFormElement.id;
                            formFieldData.fieldMetaId = formFormElement.fieldMetaId;
                            formFieldData.value = formName;
                            offlineOffloadRecord.addData(formFieldData);

                            // User
                            RecordData userFieldData = new RecordData();
                            userFieldData.type = userFormElement.getFieldMetaType();
                            userFieldData.id = userFormElement.id;
                            userFieldData.fieldMetaId = userFormElement.fieldMetaId;
                            // The user field holds the id of the user currently signed in, read
                            // when the upload runs.
                            userFieldData.value = SessionCoordinatorManager.instance.getUserCoordinator().getUserId();
                            offlineOffloadRecord.addData(userFieldData);

                            // File
                            RecordData fileFormFieldData = new RecordData();
                            fileFormFieldData.type = fileFormElement.getFieldMetaType();
                            fileFormFieldData.id = fileFormElement.id;
                            fileFormFieldData.fieldMetaId = fileFormElement.fieldMetaId;
                            // The file field carries the uploaded file's identifier and name
                            // instead of a value.
                            fileFormFieldData.identifier = s3File.getIdentifier();
                            fileFormFieldData.filename = exportFile.getName() ;
                            offlineOffloadRecord.addData(fileFormFieldData);

                            // The offload record is created with app id 0 and no form revision,
                            // guid or flow ids.
                            Call<Record> offlineOffloadRecordCall = trackViaService.addRecord(offlineOffloadRecord, 0L, tableId, createFormId, null, null, null, null);
                            Record offlineOffloadedRecord = offlineOffloadRecordCall.execute().body();

                            // Realm instances are bound to the thread that opened them, so this
                            // background thread opens and closes its own. Each pending log becomes
                            // "offloaded", which syncChange rejects as neither "pending" nor
                            // "syncing", and is then passed to removeOffloadedChange.
                            if(offlineOffloadedRecord != null) {
                                Realm realm = Realm.getDefaultInstance();
                                List<ChangeLog> changeLogsToUpdate = changeLogService.getPendingChangeLogs(realm);
                                for(ChangeLog changeLog : changeLogsToUpdate) {
                                    updateChangeLog(realm,
                                            changeLog,
                                            "offloaded",
                                            getApplicationContext().getString(R.string.warning_record_offloaded));
                                    realmRecordService.removeOffloadedChange(changeLog);
                                }
                                realm.close();
                            }

                        } catch (IOException e) {
                            Timber.tag(TAG).e(e.getMessage());
                        }

                    }
                });
            }
        };

        // Holding the callback in this static field keeps it reachable until exportComplete clears
        // it.
        offloadCallback = offloadedChangeLogsCallback;
        // Save to file and export
        ExportService exportService = new ExportService(
                pendingChangeLogs
                , offloadedChangeLogsCallback);
        exportService.start();
        // True means the export was started, not that it finished; startWriteSync uses this to
        // skip the error notification.
        return true;
    }

}
