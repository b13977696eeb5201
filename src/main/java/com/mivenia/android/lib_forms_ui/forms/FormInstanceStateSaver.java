/*
 * Saves a FormFragment's in-progress state into the outgoing Bundle. When the form has unsaved
 * changes, it also stores the collected record in offline storage as a draft whose
 * clientTransactionUuid ends in _DRAFT. saveFormState drives the whole flow: it builds a Record
 * from the adapter, merges in completed uploads and untouched loaded values, and settles the draft
 * uuid. It then persists files through hanlePeristingFilesForDraft and stores the record through
 * persistRecordForAnyReason. The fragment's clientTransactionUuid is changed in place, so later
 * saves reuse the same draft id.
 */
package com.mivenia.android.lib_forms_ui.forms;

import android.os.Bundle;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.security.RealmWrapper;

import io.realm.Realm;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class FormInstanceStateSaver {
    private static final String TAG = FormInstanceStateSaver.class.getName();

    /**
     * Copies each field's file into the draft's persisted location under uuidToSaveUnder. It works
     * first from the helper's temp paths, then from recordDataFiles for any field not seen yet. A
     * field is skipped when its already-staged file has the same byte length. Example: with field
     * 7 staged at 2048 bytes, a 2048-byte temp file is skipped, while a 3000-byte one is
     * persisted.
     */
    protected static void hanlePeristingFilesForDraft(FormFragment formFragment, List<RecordDataFile> recordDataFiles, String uuidToSaveUnder) {
        List<Long> handledFieldIds = new ArrayList<>();

        RecordSyncUtils recordSyncUtils = BaseDataInjector.getInstance().getAppComponent().getOfflineUtils();
        // Staged files are looked up only for a cached record. Otherwise the empty map makes every
        // file count as new.
        Map<Long, File> existingStagedFiles = formFragment.isCachedRecord() ?
                recordSyncUtils.getFilesForRecord(
                        formFragment.tableId,
                        formFragment.recordId,
                        null,
                        formFragment.getContext().getApplicationContext()
                )
                : new HashMap<>();

        // handle the current form state, replace the reference of the file path with that
        // for the file in the persisted location
        for (Map.Entry<Long, String> entry : formFragment.getFileUploadHelper().getTempFilePathByFieldId().entrySet()) {
            Long fieldId = entry.getKey();
            // The field is recorded before the branch, so a DELETE marker also stops the second
            // loop from persisting that field's older file.
            handledFieldIds.add(fieldId);
            String file = entry.getValue();

            Timber.tag(TAG).i("handling file for field ID "+fieldId+" file path: "+file);
            // The literal DELETE in place of a path marks a removed file. Its staged copy is
            // deleted using the fragment's current clientTransactionUuid.
            if (file.equals("DELETE")) {
                // delete
                Timber.tag(TAG).i("Deleting that file");
                recordSyncUtils.deleteStagedFile(
                        formFragment.tableId,
                        formFragment.recordId,
                        formFragment.clientTransactionUuid,
                        fieldId,
                        formFragment.getContext().getApplicationContext()
                );
            } else {
                Timber.tag(TAG).i("Saving the file");
                File tempFile = new File(file);

                // Sameness is judged by byte length alone: a staged file of equal size counts as
                // already saved and is not copied again.
                if (existingStagedFiles.containsKey(fieldId) &&
                    existingStagedFiles.get(fieldId).length() == tempFile.length()) {
                    Timber.tag(TAG).i("We've already saved this file, don't save it again");
                } else {
                    formFragment.getFileUploadHelper().persistFileForDraft(
                        formFragment.recordId,
                        tempFile,
                        fieldId,
                        uuidToSaveUnder);
                }
            }
        }

        // save off any possible files that are in the recordDataFile list, but not in our temp files
        for (RecordDataFile recordDataFile : recordDataFiles) {
            Long fieldId = recordDataFile.fieldId;
            // Fields already handled from temp paths, deletions included, are skipped here.
            if (!handledFieldIds.contains(fieldId)) {
                // document is cast to File, so it must hold a File or null at this point.
                File file = (File) recordDataFile.document;
                if (file == null) {
                    Timber.tag(TAG).i("NOT persisting file for field ID "+fieldId+" It was null");
                } else {
                    Timber.tag(TAG).i("persisting file for field ID " + fieldId + " file path: " + file.getAbsolutePath());

                    if (existingStagedFiles.containsKey(fieldId) &&
                            existingStagedFiles.get(fieldId).length() == file.length()) {
                        Timber.tag(TAG).i("We've already saved this file, don't save it again");
                    } else {
                        formFragment.getFileUploadHelper().persistFileForDraft(
                                formFragment.recordId,
                                file,
                                fieldId,
                                uuidToSaveUnder);
                    }
                }
            }
        }
    }

    /**
     * Builds an offline name for the record and passes it to the offline utils, together with the
     * fragment's ids, revisions, view, flow position and the reason. Those utils add or update the
     * stored record and return its ChangeLog. Any IOException from that call propagates, and the
     * fragment must be attached because getContext() is read.
     */
    protected static ChangeLog persistRecordForAnyReason(Record recordToStage, String reason, FormFragment formFragment) throws IOException {
        // The account id comes from the current session, so the record is stored for whoever is
        // signed in at save time.
        Long accountId = SessionCoordinatorManager.instance.getAccountCoordinator().getAccountId();
        return BaseDataInjector.getInstance().getAppComponent().getOfflineUtils()
            .addOrUpdateRecordToSyncInDbAndFileSystem(
                recordToStage.createOfflineName(formFragment.form, formFragment.getContext().getApplicationContext(), null),
                formFragment.formDataSource.form.getName(),
                accountId,
                formFragment.appId,
                formFragment.tableId,
                formFragment.formId,
                formFragment.recordId,
                formFragment.formRevision,
                formFragment.recordRevision,
                formFragment.clientTransactionUuid,
                formFragment.viewId,
                formFragment.flowId,
                formFragment.flowStepId,
                reason,
                recordToStage,
                formFragment.getContext().getApplicationContext()
            );
    }
    /**
     * Always writes the current uuid and every non-null id. It builds and stores a draft only when
     * the adapter reports unsaved changes.
     */
    public static void saveFormState(FormFragment formFragment, Bundle outState) {
        Timber.tag(TAG).i("Saving off instance state");
        // Each optional value is written only when it is set, so a restore must treat a missing
        // key as null.
        if (formFragment.currentFormElement != null) {
            outState.putSerializable("CURRENT_FORM_ELEMENT", formFragment.currentFormElement);
        }
        if (formFragment.mCurrentFilePath != null) {
            outState.putString("CURRENT_FILE_PATH", formFragment.mCurrentFilePath);
        }
        if (formFragment.mCurrentFilePathTimeStamp != null) {
            outState.putLong("CURRENT_FILE_PATH_TIMESTAMP", formFragment.mCurrentFilePathTimeStamp);
        }

        FormAdapter formAdapter = formFragment.formAdapter;
        // The draft work is gated by hasUnsavedChanges(true), so an untouched form writes nothing
        // to offline storage.
        if (formAdapter.hasUnsavedChanges(true)) {
            ArrayList<RecordDataFile> recordDataFiles = new ArrayList<>();
            List<RecordData> recordData = new ArrayList<>();
            ArrayList<File> queryFiles = new ArrayList<>();

            final Record record = new Record();
            // collectRecord fills record and the lists from the adapter's current state.
            // recordDataFiles and recordData are the ones read below.
            formAdapter.collectRecord(record, queryFiles, recordDataFiles, recordData, true);
            for (RecordData rd : formFragment.getFileUploadHelper().getUploadListener().getCompletedUploads()) {
                // Completed uploads carry the latest identifier, value and filename on a separate RecordData object;
                // copy those onto the matching collected RecordData object
                for (RecordData possiblePreviouslyUploadedRD: recordData) {
                    if (possiblePreviouslyUploadedRD.id.equals(rd.id)) {
                        possiblePreviouslyUploadedRD.identifier = rd.identifier;
                        possiblePreviouslyUploadedRD.value = rd.value;
                        possiblePreviouslyUploadedRD.filename = rd.filename;
                        possiblePreviouslyUploadedRD.setLastUploadToS3InMillis(rd.getLastUploadToS3InMillis());
                        // The break stops at the first id match, so each completed upload updates
                        // at most one collected entry.
                        break;
                    }
                }
            }
            // Fields left unchanged keep the loaded record's values, as the draft is loaded as the
            // whole record.
            if (formFragment.formDataSource.record != null) {
                // Matching is by RecordData id. Example: with collected ids {1,3} and loaded ids
                // {1,2,3}, only the loaded entry with id 2 is appended.
                for (RecordData loaded : formFragment.formDataSource.record.getRecordData()) {
                    boolean collected = false;
                    for (RecordData rd : recordData) {
                        collected |= rd.id.equals(loaded.id);
                    }
                    if (!collected) {
                        recordData.add(loaded);
                    }
                }
            }
            record.setData(recordData);
            // A null revision leaves the new Record's own default revision in place.
            if (formFragment.recordRevision != null) {
                record.setRevision(formFragment.recordRevision);
            }

            // Delete any previous versions of this draft. We only ever want one at a time.
            if (formFragment.clientTransactionUuid == null) {
                // A new uuid gets the suffix straight away, and nothing is deleted for it.
                formFragment.clientTransactionUuid = formFragment.createClientTransactionUuid()+"_DRAFT";
            } else if (!formFragment.clientTransactionUuid.endsWith("_DRAFT")) {
                // The suffix is added before the delete, so the delete targets the draft id. For
                // example, abc becomes abc_DRAFT, and change logs stored under abc_DRAFT are
                // removed. A uuid that already ends in _DRAFT is kept as it is, and nothing is
                // deleted.
                formFragment.clientTransactionUuid = formFragment.clientTransactionUuid+"_DRAFT";
                ChangeLogService changeLogService = BaseDataInjector.getInstance().getAppComponent().getChangeLogService();
                // A Realm is opened only for this delete and is closed right after it.
                Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
                changeLogService.deleteChangeLogsByUuid(formFragment.clientTransactionUuid, realm);
                realm.close();
            }

            // persist any file types, additionally update the work already done to copy it to location
            // if needed
            hanlePeristingFilesForDraft(formFragment, recordDataFiles, formFragment.clientTransactionUuid);

            // offline this so that we don't lose their edits if we have to refresh
            try {
                // The reason draft labels what is being stored. The returned change log's record
                // id is put in the Bundle so a restore can find the draft.
                ChangeLog changeLog = FormInstanceStateSaver.persistRecordForAnyReason(record, "draft", formFragment);

                // Save the draft's record ID
                outState.putLong("draftRecordId", changeLog.getRecordId());
            } catch (IOException e) {
                // On IOException no draftRecordId is written, but the keys below are still saved.
                Timber.tag(TAG).e(e, e.getMessage());
            }
        }

        if (formFragment.formId != null) {
            outState.putLong("formId", formFragment.formId);
        }
        // Written even when null. It is written after the draft step, so it carries the _DRAFT
        // suffix whenever a draft was made.
        outState.putString("clientTransactionUUID", formFragment.clientTransactionUuid);
        if (formFragment.formRevision != null) {
            outState.putLong("formRevision", formFragment.formRevision);
        }
        if (formFragment.recordId != null) {
            outState.putLong("recordId", formFragment.recordId);
        }
        if (formFragment.viewId != null) {
            outState.putLong("viewId", formFragment.viewId);
        }
        if (formFragment.flowStepName != null) {
            outState.putString("flowStepName", formFragment.flowStepName);
        }
    }
}
