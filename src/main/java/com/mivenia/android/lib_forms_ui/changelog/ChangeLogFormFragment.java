/*
 * Adapts the form fragment to editing a change-log entry identified by clientTransactionUuid: it
 * loads the record by that uuid, builds a ChangeLogFormAdapter, reattaches files stored for
 * offline sync, and reports itself as a draft. On save, the record data from the callback is first
 * completed with any entries of the loaded record it lacks, then handed to the parent save.
 * persistFormData gives the change log an offline name, stores it with status "pending" and closes
 * the activity, while persistFileForSyncLater stores files under a "staging" argument.
 */
package com.mivenia.android.lib_forms_ui.changelog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_ui.ext.ActivityExtKt;
import com.mivenia.android.lib_base_ui.interfaces.ActivityNavigator;
import com.mivenia.android.lib_forms_ui.forms.FormAdapter;
import com.mivenia.android.lib_forms_ui.forms.FormFragment;
import com.mivenia.android.lib_forms_ui.forms.XviaLocationManager;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

import rx.Observable;

import timber.log.Timber;

public class ChangeLogFormFragment extends FormFragment {

    /**
     * Update existing files for records offline synchronization
     */
    private void updateOfflineFiles(){
        // Stored files are looked up by table, record id and the change log's
        // clientTransactionUuid, and come back keyed by field id.
        Map<Long, File> existingFiles = recordSyncUtils.getFilesForRecordByUuid(tableId, record.getId(), clientTransactionUuid, getActivity().getApplicationContext());

        for(Long fieldId : existingFiles.keySet()) {
            File file = existingFiles.get(fieldId);

            // A field with no data in the record counts as deleted, so its leftover file is not
            // put back on the form.
            if (record.getDataByFieldId(fieldId) == null) { // deleted
                continue;
            }

            FormElement formElem = formAdapter.getFormElementById(fieldId);
            // Fields the current form has no element for are skipped; each remaining stored file
            // is attached to its element.
            if(formElem == null) {
               continue;
            }

            formAdapter.setFileAndDirty(formElem, file, false);
        }
    }

    @Override
    protected void updateFilesForUnsyncedRecords(){
        updateOfflineFiles();
    }

    @Override
    @NonNull
    protected Observable<FormDataSource> getObservablesForDefaultMode(Form form) {
        // getRecordForChangeLog runs while this Observable is built, not on subscription, because
        // its result is passed to Observable.just; zip then emits one FormDataSource pairing the
        // form with that record and a null middle argument.
        return Observable.zip(
                Observable.just(form),
                Observable.just(xvDataService.getRecordForChangeLog(clientTransactionUuid)),
                (formArg, recordArg) -> new FormDataSource(formArg, null, recordArg)
        );
    }

    /**
     * Merge new record data changes with the data changes received in the call back value
     */
    public void mergeNewChangesWithOriginalChanges(List<RecordData> recDataList){
        // merge new changes with data received in callback
        for(RecordData recData:formDataSource.record.getRecordData()){
            // Entries are matched by id only, so a callback entry overrides the loaded one; for
            // example callback ids 1 and 2 merged with loaded ids 2 and 3 give 1, 2, 3, with entry
            // 2 kept from the callback.
            boolean isNew = true;

            for(RecordData data:recDataList){
                if(data.id.equals(recData.id)){
                    isNew = false; break;
                }
            }

            if(isNew){
                // recDataList is changed in place, so the list saveForm passes on to the parent
                // carries the merged entries.
                recDataList.add(recData);
            }
        }
    }

    @Override
    @NonNull
    protected FormAdapter createFormAdapter(){
        return new ChangeLogFormAdapter(this, ActivityExtKt.getGetLayoutInflater(requireActivity()), new XviaLocationManager(this));
    }

    @Override
    public boolean isDraft(){
        // Every change-log form reports itself as a draft, whatever its state.
        return true;
    }

    /**
     * Set the activity navigator on the form fragment
     */
    public void setActivityNavigator(ActivityNavigator navigator){
        super.setNavigator(navigator);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    /**
     * Override the parent saveForm method in FormFragment
     */
    @Override
    public void saveForm(@NonNull Record record, @NonNull List<RecordData> recordData, boolean onlineSaveOnly, @NonNull List<RecordDataFile> files) {
        // merge new changes with data received in callback
        mergeNewChangesWithOriginalChanges(recordData);

        // call the parent save form
        super.saveForm(record, recordData, onlineSaveOnly, files);
    }

    /**
     * Save the form to local storage
     */
    @Override
    public void persistFormData(Record changeLog, String appName){

        String status = "pending";

        try {
            showNonDismisableDialog("");

            // The offline name is set before storing so the saved change log carries it; both
            // steps run with the non-dismissable dialog shown.
            changeLog.setIdentifier(changeLog.createOfflineName(form, getActivity().getApplicationContext(), changeLog));
            // update change log status for record on local storage
            recordSyncUtils.updateExistingChangeLog(changeLog, appName, status);

        } catch(Exception e){
            showSnackSevereError(getString(com.mivenia.android.lib_forms_ui.R.string.error_save_record)+e.getMessage());
            Timber.e(e, e.getMessage());
            e.printStackTrace();
            // The exception is shown, logged and rethrown, so dismissProgress, cleanupDrafts and
            // finish run only after a successful store.
            throw e;
        }

        dismissProgress();
        cleanupDrafts();
        requireActivity().finish();
    }

    @Override
    public File persistFileForSyncLater(File file, Long fileId, String appName) throws IOException {
        // Keys the file by the fixed "staging" argument plus the form name, the current account
        // and the fragment's app, table, form, record, revision and view values.
        return recordSyncUtils.persistFileForSyncLater(
            file,
            fileId,
            "staging",
            formDataSource.form.getName(),
            SessionCoordinatorManager.instance.getAccountId(),
            appId,
            tableId,
            formId,
            formDataSource.record.getId(),
            formRevision,
            recordRevision,
            appName,
            viewId,
            getActivity().getApplicationContext()
        );
    }

}
