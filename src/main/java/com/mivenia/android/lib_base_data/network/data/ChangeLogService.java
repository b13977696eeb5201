/*
 * Stores and queries ChangeLog rows in Realm. Each row holds a record serialized with Gson, plus a
 * status such as draft, pending, syncing, error, success or offloaded. Most queries are limited to
 * the user id held by the session coordinator, and the returned lists are sorted by creation time,
 * oldest first. Methods that receive a Realm use it and leave it open, returning live results
 * bound to it. The others open the default instance, copy rows out with copyFromRealm when they
 * return them, and close it. updateChangeLogRecordId stores a server id in syncedRecordId and
 * leaves the original recordId in place.
 */
package com.mivenia.android.lib_base_data.network.data;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_data.util.XviaUuidFactory;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ChangeLogService {

    /**
     * Set by the injector call in the constructor, and used to turn records into recordJson.
     */
    @Inject
    Gson gson;
    /**
     * Set by the same injector call in the constructor.
     */
    @Inject
    Context applicationContext;

    private RealmWrapper realmWrapper;

    /**
     * Injection runs in the constructor, so gson is already set before any method serializes a
     * record.
     */
    public ChangeLogService() {
        realmWrapper = RealmWrapper.INSTANCE;
        BaseDataInjector.getInstance().getAppComponent().inject(this);
    }

    // Offline records get negative ids, one below the smallest non-positive id of the table
    private long generateOfflineRecordId(Realm realm, long tableId) {
        Long minRecordId = (Long) realm.where(ChangeLog.class)
                .equalTo("tableId", tableId)
                .min("recordId");
        if (minRecordId != null && minRecordId <= 0) {
            return minRecordId - 1;
        } else {
            return -1;
        }
    }

    /**
     * Short overload. The type comes from recordId: 0 when it is null, in which case the full
     * overload generates an offline id, and 1 when an id is given.
     */
    public ChangeLog createChangeLog(
            final Record updatedRecord,
            final String uuid,
            final @Nullable Long recordId,
            final long tableId,
            final long appId,
            final Long revNumber,
            final Long formRevisionNumber,
            final Long formId,
            final Long viewId,
            final Long flowId,
            final Long flowStepId,
            final Long userId,
            final String status,
            final String identifier) {
        int type = recordId == null ? 0 : 1;
        return createChangeLog(
                updatedRecord,
                uuid,
                recordId,
                tableId,
                appId,
                revNumber,
                formRevisionNumber,
                formId,
                viewId,
                flowId,
                flowStepId,
                userId,
                status,
                identifier,
                type
        );
    }

    /**
     * Draft rows are stored under a uuid derived from the record uuid by
     * XviaUuidFactory.makeADraft. Only rows with status "draft" under that uuid are removed, so
     * the record's other change logs stay.
     */
    public void deleteDraft(String recordUuid, Realm realm) {
        String draftUuid = XviaUuidFactory.makeADraft(recordUuid);
        deleteChangeLogsByUuidAndStatus(draftUuid, "draft", realm);
    }

    /**
     * Returns a managed row tied to the caller's Realm, or null. If several rows match, findFirst
     * picks one, and no order is set.
     */
    public ChangeLog findChangeLogByRecordIdTableId(Realm realm, long tableId, long recordId) {
        return realm.where(ChangeLog.class)
                .equalTo("recordId", recordId)
                .equalTo("tableId", tableId)
                .equalTo("userId", getCurrentUserId())
                .findFirst();
    }

    /**
     * Returns live results on the caller's Realm and includes every status.
     */
    public RealmResults<ChangeLog> getAllChangeLogs(Realm realm) {
        return realm.where(ChangeLog.class)
                .equalTo("userId", getCurrentUserId())
                .sort("created", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Uses the same pending-or-error filter as getPendingChangeLogs, narrowed to one table. The
     * rows are detached with copyFromRealm, so the list stays readable after the Realm is closed
     * here.
     */
    public List<ChangeLog> getAllChangeLogsForTableNonProxy(Long tableId) {
        Realm realm = realmWrapper.getDefaultInstance();
        List<ChangeLog> changeLogs = realm.copyFromRealm(
                realm.where(ChangeLog.class)
                        .beginGroup()
                        .equalTo("status", "pending")
                        .or()
                        .equalTo("status", "error")
                        .endGroup()
                        .equalTo("tableId", tableId)
                        .equalTo("userId", getCurrentUserId())
                        .sort("created", Sort.ASCENDING)
                        .findAll()
        );
        realm.close();
        return changeLogs;
    }

    /**
     * Returns detached copies of the current user's pending and error rows, so they can still be
     * read after this method closes its Realm.
     */
    public List<ChangeLog> getAllChangeLogsNonProxy() {
        Realm realm = realmWrapper.getDefaultInstance();
        List<ChangeLog> changeLogs = realm.copyFromRealm(
                realm.where(ChangeLog.class)
                        .beginGroup()
                        .equalTo("status", "pending")
                        .or()
                        .equalTo("status", "error")
                        .endGroup()
                        .equalTo("userId", getCurrentUserId())
                        .sort("created", Sort.ASCENDING)
                        .findAll()
        );
        realm.close();
        return changeLogs;
    }

    /**
     * Copies the found row out before closing the Realm, and returns null when no row has the
     * uuid. The Realm is closed on both paths.
     */
    public ChangeLog getChangeLogByUuid(String uuid) {
        Realm realm = realmWrapper.getDefaultInstance();
        ChangeLog returnedChangeLog = getChangeLogByUuid(uuid, realm);

        if (returnedChangeLog == null) {
            realm.close();
            return null;
        } else {
            ChangeLog changeLog = realm.copyFromRealm(returnedChangeLog);
            realm.close();
            return changeLog;
        }
    }

    /**
     * Returns live results on the caller's Realm.
     */
    public RealmResults<ChangeLog> getErrorChangeLogs(Realm realm) {
        return realm.where(ChangeLog.class)
                .equalTo("status", "error")
                .equalTo("userId", getCurrentUserId())
                .sort("created", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Counts every status other than success and offloaded, so draft, pending, syncing and error
     * rows all count.
     */
    public long getNotUploadedChangeLogsCount(Realm realm) {
        return realm.where(ChangeLog.class)
                .notEqualTo("status", "success")
                .notEqualTo("status", "offloaded")
                .equalTo("userId", getCurrentUserId())
                .count();
    }

    public RealmResults<ChangeLog> getPendingChangeLogs(Realm realm) {
        return realm.where(ChangeLog.class)
                .beginGroup()
                .equalTo("status", "pending")
                .or()
                .equalTo("status", "error")
                .endGroup()
                .equalTo("userId", getCurrentUserId())
                .sort("created", Sort.ASCENDING)
                .findAll();
    }

    /**
     * Unlike getPendingChangeLogs, this returns syncing rows and leaves out error rows, so rows
     * already marked syncing come back again. The query runs inside a transaction on r, and the
     * live results stay bound to r, so the caller must keep r open while reading them.
     */
    public RealmResults<ChangeLog> getPendingChangeLogsForWriteSync(Realm r) {
        // A one-element holder lets the anonymous transaction pass its result out, because it can
        // only capture effectively final locals.
        final List<RealmResults<ChangeLog>> valueHolder = new ArrayList<>(1);

        r.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        RealmResults<ChangeLog> changeLogs = realm.where(ChangeLog.class)
                                .beginGroup()
                                .equalTo("status", "pending")
                                .or()
                                .equalTo("status", "syncing")
                                .endGroup()
                                .equalTo("userId", getCurrentUserId())
                                .sort("created", Sort.ASCENDING)
                                .findAll();

                        valueHolder.add(changeLogs);
                    }
                }
        );


        if (valueHolder.size() > 0) {
            return valueHolder.get(0);
        }

        return null;

    }

    /**
     * Returns rows that finished uploading, that is status success or offloaded.
     */
    public RealmResults<ChangeLog> getSuccessChangeLogs(Realm realm) {
        return realm.where(ChangeLog.class)
                .beginGroup()
                .equalTo("status", "success")
                .or()
                .equalTo("status", "offloaded")
                .endGroup()
                .equalTo("userId", getCurrentUserId())
                .sort("created", Sort.ASCENDING)
                .findAll();
    }

    /**
     * True when the record has a change for this user that is not finished (success or offloaded)
     * and not a draft, for example pending, syncing or error.
     */
    public boolean hasChangeLogsForViewCloudIcon(long recordId, long tableId) {
        Realm realm = realmWrapper.getDefaultInstance();
        long changeLogsCount = realm.where(ChangeLog.class)
                .equalTo("recordId", recordId)
                .equalTo("tableId", tableId)
                .equalTo("userId", getCurrentUserId())
                .notEqualTo("status", "success")
                .notEqualTo("status", "draft")
                .notEqualTo("status", "offloaded")
                .count();
        realm.close();
        return changeLogsCount > 0;
    }

    /**
     * Writes onlineRecordId into syncedRecordId on every change log of the record, for all users
     * and statuses, and keeps recordId unchanged. The query runs outside the transaction, and its
     * live results are updated inside it on the same Realm.
     */
    public void updateChangeLogRecordId(long tableId, long recordId, final long onlineRecordId, Realm realm) {
        final RealmResults<ChangeLog> results = realm.where(ChangeLog.class)
                .equalTo("recordId", recordId)
                .equalTo("tableId", tableId)
                .findAll();

        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (ChangeLog changeLog : results) {
                            changeLog.setSyncedRecordId(onlineRecordId);
                        }
                    }
                }
        );
    }

    /**
     * Only pending rows get the new revision; rows in any other status keep the revision they were
     * created with.
     */
    public void updateChangeLogRev(long tableId, long recordId, final long newRecordRev, Realm realm) {
        final RealmResults<ChangeLog> results = realm.where(ChangeLog.class)
                .equalTo("recordId", recordId)
                .equalTo("tableId", tableId)
                .equalTo("status", "pending")
                .findAll();

        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        for (ChangeLog changeLog : results) {
                            changeLog.setRecordRevision(newRecordRev);
                        }
                    }
                }
        );
    }
    /**
     * Replaces recordJson, identifier and status on the row with this uuid. A row with that uuid
     * must exist, because the transaction dereferences it without a null check.
     */
    public void updateChangeLogWithRecord(final Record updateRecord, String uuid, final String status) {
        Realm realm = realmWrapper.getDefaultInstance();
        final ChangeLog changeLog = realm.where(ChangeLog.class)
                .equalTo("uuid", uuid)
                .findFirst();

        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        changeLog.setRecordJson(gson.toJson(updateRecord));
                        changeLog.setIdentifier(updateRecord.getIdentifier());
                        changeLog.setStatus(status);
                    }
                }
        );
        realm.close();
    }

    /**
     * The primary key and the offline record id are read inside the write transaction that
     * inserts the row, so a concurrent writer cannot take the same ones. The explicit identifier
     * wins over the one taken from the record. The returned object is the unmanaged instance, so
     * it stays readable after the Realm is closed.
     */
    public ChangeLog createChangeLog(
            final Record updatedRecord,
            final String uuid,
            final @Nullable Long recordId,
            final long tableId,
            final long appId,
            final Long revNumber,
            final Long formRevisionNumber,
            final Long formId,
            final Long viewId,
            final Long flowId,
            final Long flowStepId,
            final Long userId,
            final String status,
            final String identifier,
            final int type) {

        Realm realm = realmWrapper.getDefaultInstance();
        String updatedRecordIdentifier = updatedRecord != null ? updatedRecord.getIdentifier() : null;
        final ChangeLog changeLog = new ChangeLog();
        changeLog.setType(type);

        changeLog.setUuid(uuid);
        changeLog.setRecordJson(gson.toJson(updatedRecord));
        changeLog.setRecordRevision(revNumber);
        changeLog.setFormRevision(formRevisionNumber);
        changeLog.setTableId(tableId);
        changeLog.setAppId(appId);
        // The list queries sort by this creation time, so it sets the order of every returned
        // list.
        changeLog.setCreated(new Date());
        changeLog.setApplied(false);
        changeLog.setFormId(formId);
        changeLog.setViewId(viewId);
        changeLog.setStatus(status);
        changeLog.setFlowId(flowId);
        changeLog.setFlowStepId(flowStepId);
        changeLog.setUserId(userId);
        changeLog.setIdentifier(identifier != null ? identifier : updatedRecordIdentifier);

        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        changeLog.setId(ChangeLog.getNextPrimaryKey(realm));
                        // The record id is fixed only here, inside the transaction, because the
                        // offline id depends on the rows already stored.
                        changeLog.setRecordId(recordId == null ? generateOfflineRecordId(realm, tableId) : recordId);
                        realm.insert(changeLog);
                    }
                }
        );
        realm.close();

        return changeLog;
    }

    /**
     * Returns a row bound to r, or null when no row has the uuid. The read runs in
     * executeTransaction, so r must not already be inside a transaction, which Realm rejects.
     */
    public ChangeLog getChangeLogByUuid(final String uuid, Realm r) {
        final List<ChangeLog> valueHolder = new ArrayList<>(1);

        r.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ChangeLog changeLog = realm.where(ChangeLog.class)
                                .equalTo("uuid", uuid)
                                .findFirst();

                        valueHolder.add(changeLog);
                    }
                }
        );


        if (valueHolder.size() > 0) {
            return valueHolder.get(0);
        }

        return null;
    }

    /**
     * Each user-filtered query calls this when it runs, so results follow whichever user the
     * session coordinator holds at that moment.
     */
    private Long getCurrentUserId() {
        return SessionCoordinatorManager.instance.getUserCoordinator()
                .getUserId();
    }

    /**
     * Keeps the newest finished rows. For example, if getNextPrimaryKey returns 50, the current
     * user's success and offloaded rows with ids below 40 are deleted, and ids 40 to 49 stay. Rows
     * in other statuses are left alone.
     */
    public void deleteAllSuccesfulChangeLogsThatAreOld(Realm realm) {
        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        int changeLogId = ChangeLog.getNextPrimaryKey(realm);
                        RealmResults<ChangeLog> resultsToDelete = realm.where(ChangeLog.class)
                                .beginGroup()
                                .equalTo("status", "success")
                                .or()
                                .equalTo("status", "offloaded")
                                .endGroup()
                                .equalTo("userId", getCurrentUserId())
                                .lessThan("id", changeLogId - 10)
                                .findAll();
                        resultsToDelete.deleteAllFromRealm();

                    }
                }
        );
    }

    /**
     * Does nothing when no row has the id.
     */
    public void deleteChangeLog(final Long id, Realm realm) {
        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        ChangeLog changeLog = realm.where(ChangeLog.class)
                                .equalTo("id", id)
                                .findFirst();
                        if (changeLog != null) {
                            changeLog.deleteFromRealm();
                        }
                    }
                }
        );
    }

    /**
     * Deletes every row with this uuid, whatever its user or status.
     */
    public void deleteChangeLogsByUuid(final String uuid, Realm r) {
        r.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(ChangeLog.class)
                                .equalTo("uuid", uuid)
                                .findAll()
                                .deleteAllFromRealm();
                    }
                }
        );
    }

    /**
     * Matches uuid and status exactly, so rows under the same uuid with any other status stay.
     */
    public void deleteChangeLogsByUuidAndStatus(final String uuid, final String status, Realm realm) {
        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(ChangeLog.class)
                                .equalTo("uuid", uuid)
                                .equalTo("status", status)
                                .findAll()
                                .deleteAllFromRealm();
                    }
                }
        );
    }

    /**
     * Deletes the change at startChangeLogId and every later id for the same record, table and
     * user, and keeps earlier ones. For example, with start 12 and rows 10, 12 and 15, only 10
     * remains.
     */
    public void deleteDownstreamChangeLogsForRecord(final long recordId, final long tableId, long startChangeLogId, Realm realm) {
        realm.executeTransaction(
                new Realm.Transaction() {
                    @Override
                    public void execute(Realm realm) {
                        realm.where(ChangeLog.class)
                                .equalTo("recordId", recordId)
                                .equalTo("tableId", tableId)
                                .equalTo("userId", getCurrentUserId())
                                .greaterThanOrEqualTo("id", startChangeLogId)
                                .findAll()
                                .deleteAllFromRealm();
                    }
                }
        );
    }
}
