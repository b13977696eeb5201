/*
 * Shows the details of one pending change log in a popup and lets the user act on it. The
 * constructor reports the selected fragment index and then requests the change's form over the
 * network, unless the sync type is 2. If the request succeeds, loadForm adds one row for each form
 * element that has a value. If it fails, handleErrorOnFormLoad adds an error line.
 * initEventHandlers wires the reset, delete, edit, export and long-press debug actions.
 * isFatalError and fireSyncableErrorAnalytic compare the status message with three stale-data
 * strings filled from resources. The constructor body reads firebaseAnalyticsRepository, so the
 * @Inject fields must already be set when super returns.
 */
package com.mivenia.android.ui.sync.status.detailPopup;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindString;

import com.google.gson.Gson;
import com.mivenia.android.R;
import com.mivenia.android.injection.TrackViaInjector;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_analytics.firebase.NegativeConcurrencyAnalytics;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackTreatAllErrorsTheSame;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.form.Form;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog;
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService;
import com.mivenia.android.lib_base_data.security.RealmWrapper;
import com.mivenia.android.lib_base_ui.util.MultiSelectUtilsKt;
import com.mivenia.android.lib_base_ui.widgets.XVAlertDialog;
import com.mivenia.android.ui.forms.ChangeLogFormActivity;
import com.mivenia.android.ui.sync.status.BaseChangeLogSyncStatusFragment;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Dialog (popup) to show details of changes and
 * offer options to the user.
 */
public class ChangeLogSyncDetailDialog extends BaseSyncDetailDialog<ChangeLog, BaseChangeLogSyncStatusFragment> {

    /**
     * Parses the change log's record JSON into a Record in loadForm.
     */
    @Inject
    Gson gson;

    /**
     * Supplies the change logs for export choices 1 and 2.
     */
    @Inject
    ChangeLogService mChangeLogService;

    /**
     * Looks up the files attached to a record, keyed by field id, for both loadForm and
     * createDebugInfo.
     */
    @Inject
    protected RecordSyncUtils recordSyncUtils;

    /**
     * Tag for every Timber log line written here.
     */
    private String TAG = ChangeLogSyncDetailDialog.class.getName();

    /**
     * Read in the constructor right after super returns, so it must be injected by then.
     */
    @Inject
    FirebaseAnalyticsRepository firebaseAnalyticsRepository;

    /**
     * Compared with the change's status message in isFatalError and fireSyncableErrorAnalytic.
     */
    @BindString(R.string.error_stale_record)
    String errorStaleRecord;

    /**
     * A status message equal to this string counts as fatal and is reported with the reason
     * table_change.
     */
    @BindString(R.string.error_stale_form)
    String errorStaleForm;

    /**
     * Counts as fatal in isFatalError but gets no reason in the analytics bundle.
     */
    @BindString(R.string.error_stale_resource)
    String errorStaleResource;


    /**
     * fragmentIndex is used only for the selection analytic. The form request started here fills
     * the details later and asynchronously.
     */
    public ChangeLogSyncDetailDialog(@NonNull Context context,
                                     @NonNull ChangeLog changeLog,
                                     BaseChangeLogSyncStatusFragment fragment,
                                     ExportService.ExportCallback exportCallback,
                                     int fragmentIndex
    ) {
        super(context, changeLog, fragment, exportCallback);
        firebaseAnalyticsRepository.onSyncFragmentSelected(fragmentIndex);
        kickOffFormLoading();
    }

    /**
     * Runs on a network failure and on a form revision mismatch. It appends the message as a plain
     * text row and paints the whole details holder red.
     */
    private void handleErrorOnFormLoad(String message) {
        Timber.tag(TAG).e("Error while form load " + message);
        TextView errorView = new TextView(getContext());
        errorView.setText(message);
        mChangeDetailsHolder.addView(errorView);
        mChangeDetailsHolder.setBackgroundColor(getContext().getResources().getColor(R.color.error_red));
    }

    /**
     * Called by the Buttons to Show the Export Dialog with options:
     * Export this change, all changes for this record or all pending changes.
     */
    private void showExportDialog() {
        // The order of these items must match the switch below: index 0 is this change, 1 is the
        // record's changes, 2 is all pending changes.
        CharSequence[] items = {
                getContext().getString(R.string.export_this_change),
                getContext().getString(R.string.export_all_changes_for_this_record),
                getContext().getString(R.string.export_all_pending_changes)
        };

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setNegativeButton(getContext().getText(R.string.cancel_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setTitle(getContext().getString(R.string.what_to_export));
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // If the export callback has been cleared, this returns at once and skips both the
                // export and the dismiss below.
                if (mExportCallbackRef.get() == null) {
                    return;
                }

                List<ChangeLog> changeList;

                switch (which) {

                    case 0: {    //Export this change
                        changeList = new ArrayList<>(1);

                        // A managed object is tied to its Realm instance, so it is copied out
                        // before that instance closes. mSyncable itself stays managed.
                        ChangeLog exportCopy = mSyncable;
                        // An unmanaged change is exported as is, with no copy.
                        if (mSyncable.isManaged()) {
                            Realm temporaryRealm = RealmWrapper.INSTANCE.getDefaultInstance();

                            //copy out of realm so the realm instance can be closed here

                            exportCopy = temporaryRealm.copyFromRealm(mSyncable);

                            // Only the temporary instance is closed here. The copy does not depend
                            // on it.
                            temporaryRealm.close();
                        }

                        changeList.add(exportCopy);
                        new ExportService(changeList, mExportCallbackRef.get()).start();
                        break;
                    }

                    case 1: {    //Export all changes for this record
                        // The table's change logs are narrowed to those of this record.
                        changeList = new ArrayList<>();
                        // Objects.equals also matches two null record ids. For example, table
                        // changes for records 5, 7 and 5, with this change on record 5, export two
                        // changes.
                        for (ChangeLog changeLog : mChangeLogService.getAllChangeLogsForTableNonProxy(mSyncable.getTableId())) {
                            if (Objects.equals(changeLog.getRecordId(), mSyncable.getRecordId())) {
                                changeList.add(changeLog);
                            }
                        }
                        new ExportService(changeList, mExportCallbackRef.get()).start();
                        break;
                    }

                    case 2: { //Export all
                        // Exports every change log the service returns, across all tables.
                        changeList = mChangeLogService.getAllChangeLogsNonProxy();
                        new ExportService(changeList, mExportCallbackRef.get()).start();
                        break;
                    }

                }
                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Add a new row with form item name and its value (could be blank).
     *
     * @param formItem FormElement that represents details of form item
     * @param dataStr  String representation of data
     */
    protected void addNewFormItemEntry(FormElement formItem, String dataStr) {
        // Each call appends one inflated row that shows the element's dialog title followed by a
        // colon, then the value.
        Timber.tag(TAG).i("Add new form item entry " + formItem.getDialogTitle() + " dataStr " + dataStr);
        LayoutInflater inflater = (LayoutInflater)
                getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        String formItemName = formItem.getDialogTitle();
        // Passing a null root means the row's root layout_ attributes are not applied by a parent.
        View view = inflater.inflate(R.layout.write_sync_status_popup_data_element, null);

        TextView dataName = view.findViewById(R.id.field_name);
        TextView dataValue = view.findViewById(R.id.field_value);

        dataName.setText(formItemName + ":");
        dataValue.setText(dataStr);

        mChangeDetailsHolder.addView(view);
    }

    /**
     * Add debug info to dialog.
     */
    protected void createDebugInfo() {

        // Every long press on the status icon calls this again, so repeated presses append further
        // copies of the debug block. Values joined with the empty string show null as the text
        // null.
        FormElement debugElement = new FormElement();
        debugElement.setName("***** DEBUG INFO ******");
        addNewFormItemEntry(debugElement, "");

        FormElement uuidElement = new FormElement();
        uuidElement.setName("UUID");
        addNewFormItemEntry(uuidElement, mSyncable.getUuid());

        FormElement statusElement = new FormElement();
        statusElement.setName("Status");
        addNewFormItemEntry(statusElement, mSyncable.getStatus());

        FormElement statusMessageElement = new FormElement();
        statusMessageElement.setName("Sync Message");
        addNewFormItemEntry(statusMessageElement, mSyncable.getStatusMessage());

        FormElement changeLogIdElement = new FormElement();
        changeLogIdElement.setName("Change Log ID");
        addNewFormItemEntry(changeLogIdElement, mSyncable.getId()+"");

        FormElement changeLogIdentifierElement = new FormElement();
        changeLogIdentifierElement.setName("Change Log Identifier");
        addNewFormItemEntry(changeLogIdentifierElement, mSyncable.getIdentifier()+"");

        FormElement recordIdElement = new FormElement();
        recordIdElement.setName("Record ID");
        addNewFormItemEntry(recordIdElement, mSyncable.getRecordId()+"");

        FormElement tableIdElement = new FormElement();
        tableIdElement.setName("Table ID");
        addNewFormItemEntry(tableIdElement, mSyncable.getTableId()+"");

        FormElement formIdElement = new FormElement();
        formIdElement.setName("Form ID");
        addNewFormItemEntry(formIdElement, mSyncable.getFormId()+"");

        FormElement formRevision = new FormElement();
        formRevision.setName("Form Revision");
        addNewFormItemEntry(formRevision, mSyncable.getFormRevision()+"");

        FormElement recordRevision = new FormElement();
        recordRevision.setName("Record Revision");
        addNewFormItemEntry(recordRevision, mSyncable.getRecordRevision()+"");

        FormElement syncedRecordId = new FormElement();
        syncedRecordId.setName("Synced record id");
        addNewFormItemEntry(syncedRecordId, mSyncable.getSyncedRecordId()+"");

        // Adds one row per attached file, showing its size in bytes and its absolute path. If a
        // row throws, for example on a null file, the error is logged and the loop goes on to the
        // next key.
        Map<Long, File> map = recordSyncUtils.getFilesForRecordByUuid(mSyncable.getTableId(), mSyncable.getRecordId(), mSyncable.getUuid(), getContext().getApplicationContext());
        for (Long key : map.keySet()) {
            File file = map.get(key);
            try {
                FormElement element = new FormElement();
                element.setName("Field ID - "+key);
                addNewFormItemEntry(element, file.length()+" bytes "+file.getAbsolutePath());
            } catch (Exception e) {
                Timber.tag(TAG).e("Error while trying to find some files: " + e);
            }
        }
    }

    @Override
    void fireSyncableErrorAnalytic(String errorMessage) {
        Bundle bundle = new Bundle();
        // A stale-resource message or any other message sends the event with an empty bundle.
        if(errorMessage.equals(errorStaleRecord)) {
            bundle.putString("Reason", "stale_record");
        } else if(errorMessage.equals(errorStaleForm)) {
            bundle.putString("Reason", "table_change");
        }

        firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY, bundle);
    }

    @Override
    protected void initEventHandlers() {
        super.initEventHandlers();

        // The status write happens inside a transaction on a fresh default Realm instance. The
        // instance is then closed and setupUI redraws the popup with the pending status.
        mResetStatusButton.setOnClickListener(view -> {
            firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.SYNCDETAILS_PENDINGUPLOADS_CONC_RESETSTATUS);
            Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
            realm.executeTransaction(realm1 -> {
                mSyncable.setStatus("pending");
            });
            realm.close();
            setupUI();
        });

        mDeleteButton.setOnClickListener(view -> {
            firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.SYNCDETAILS_PENDINGUPLOADS_CONC_DELETE);

            XVAlertDialog.Builder builder1 = XVAlertDialog.Builder.create(getContext());
            builder1.setMessage(getContext().getString(R.string.delete_changelog_warn));
            // The service comes from the injector's app component here, not from the injected
            // field. It deletes using this change's record id, table id and id, and then the Realm
            // instance is closed.
            builder1.setPositiveButton(R.string.ok_button, (dialog, which) -> {
                ChangeLogService changeLogService = TrackViaInjector.getInstance().getAppComponent().getChangeLogService();
                Realm realm = RealmWrapper.INSTANCE.getDefaultInstance();
                changeLogService.deleteDownstreamChangeLogsForRecord(mSyncable.getRecordId(), mSyncable.getTableId(), mSyncable.getId(), realm);
                realm.close();

                // Both dialogs close: first the confirmation, then the change popup.
                dialog.dismiss();
                // Dismiss change popup dialog
                dismiss();
            });
            builder1.setNegativeButton(R.string.cancel_button, (dialog, which) -> dialog.dismiss());
            builder1.show();
        });

        mEditButton.setOnClickListener(view -> {
            firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.SYNCDETAILS_PENDINGUPLOADS_CONC_EDIT);

            // Passes the change's form, app, table, form revision and transaction UUID as extras
            // to the form activity.
            Bundle data = new Bundle();
            data.putLong("formId", mSyncable.getFormId());
            data.putLong("appId", mSyncable.getAppId());
            data.putLong("tableId", mSyncable.getTableId());
            data.putLong("formRevision", mSyncable.getFormRevision());
            data.putString("clientTransactionUUID", mSyncable.getUuid());

            Intent intent = new Intent(mFragment.getActivity(), ChangeLogFormActivity.class);
            intent.putExtras(data);

            // A detached fragment has no activity, so nothing starts, but the popup is still
            // dismissed.
            if (mFragment.getActivity() != null) {
                mFragment.getActivity().startActivity(intent);
            }

            dismiss();
        });

        mExportButton.setOnClickListener(view -> {
            firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.SYNCDETAILS_PENDINGUPLOADS_CONC_EXPORT);
            showExportDialog();
        });

        // A long press on cancel reveals the edit container while hiding the edit button.
        mCancelButton.setOnLongClickListener(view -> {
            mEditContainer.setVisibility(View.VISIBLE);
            mEditButton.setVisibility(View.GONE);
            return true;
        });

        mStatusIcon.setOnLongClickListener(view -> {
            createDebugInfo();
            return true;
        });
    }


    /**
     * Checks revisions only when the form and the change both have one and the change is still
     * valid; a mismatch shows an error and adds no rows. For each flat form element it shows one
     * of the following, in order: the first RecordData with the same id, formatted with the form's
     * time and date formats; offline multi-select counts, for example 2 added and 1 removed; or
     * the name of a file stored under that field id. An element with none of these gets no row.
     */
    private void loadForm(Form retrievedForm){

        if (retrievedForm.getRevision() != null && mSyncable != null && mSyncable.isValid()) {
            if (mSyncable.getFormRevision() != null) {
                if (!retrievedForm.getRevision().equals(mSyncable.getFormRevision())) {
                    handleErrorOnFormLoad("Form versions don't match!");
                    return; //bail out because offline and online forms are different
                }
            }
        }

        //form retrieved, show it on the screen

        if(!mSyncable.isValid()){
            // A change that has become invalid gets no rows.
            return; //bail out, something changed
        }

        Record record = gson.fromJson(mSyncable.getRecordJson(), Record.class);

        for (FormElement formItem : retrievedForm.getFormElementsFlat()) {

            boolean recordDataFound = false;

            //first check record for a value, then check for file
            for (RecordData rd : record.getRecordData()) {
                if (formItem.id.equals(rd.id)) {
                    recordDataFound = true;
                    addNewFormItemEntry(formItem, rd.getFormattedValue(retrievedForm.getTimeFormat(),
                            retrievedForm.getDateFormat(),
                            formItem,
                            getContext()));
                    break; //break loop, found
                }
            }

            if (!recordDataFound) {
                //we didn't see data for this field, let's check for offline multi select changes
                Boolean hasMultiSelectChanged = false;
                MultiSelect match = MultiSelectUtilsKt.findMultiSelectForFormElement(formItem, record.getMultiSelectList());
                if (match != null && (match.getAddIds().length != 0 || match.getRemoveIds().length != 0)) {
                    hasMultiSelectChanged = true;
                    addNewFormItemEntry(formItem,
                        String.format(getContext().getString(R.string.multi_select_offline_changes),
                            match.getAddIds().length,
                            match.getRemoveIds().length
                    ));
                }
                if (!hasMultiSelectChanged) {
                    // The file map is fetched again for each element that has neither record data
                    // nor multi-select changes.
                    final Map<Long, File> map = recordSyncUtils.getFilesForRecordByUuid(mSyncable.getTableId(),
                            mSyncable.getRecordId(), mSyncable.getUuid(), getContext().getApplicationContext());

                    for (Long key : map.keySet()) {
                        if (key.equals(formItem.id)) { //we found a file
                            addNewFormItemEntry(formItem, map.get(key).getName());
                            break;
                        }
                    }
                }
            }
        }
    }

    /**
     * Requests the form by app, table and form id from the change. The callback forwards success
     * to loadForm and any failure's message to handleErrorOnFormLoad through the static helpers
     * below.
     */
    protected void kickOffFormLoading(){
        if(mSyncable.getSyncType() == 2){
            //no form is retrieved for this sync type
            return;
        }

        XVNetworkCallbackTreatAllErrorsTheSame<Form> formCallback = new XVNetworkCallbackTreatAllErrorsTheSame<Form>() {
            @Override
            public void onSuccess(Form responseObject, HttpRequestInfo requestInfo) {
                applyLoadedForm(ChangeLogSyncDetailDialog.this, responseObject);
            }

            @Override
            public void onGeneralFailure(HttpRequestInfo requestInfo, Throwable t) {
                reportFormLoadError(ChangeLogSyncDetailDialog.this, t.getMessage());
            }
        };

        TrackViaInjector.getInstance().getAppComponent().getTrackViaService()
                .getForm(mSyncable.getAppId(), mSyncable.getTableId(), mSyncable.getFormId())
                .enqueue(formCallback);
    }

    @Override
    protected void setUIVariables() {
        // Fills this dialog's @Inject fields before the base setup runs.
        TrackViaInjector.getInstance().getAppComponent().inject(this);
        super.setUIVariables();
    }

    @Override
    protected boolean isFatalError(ChangeLog mSyncable) {
        // Only an error status whose message equals one of the three stale strings is fatal. A
        // null message, or any other message, is not.
        if (mSyncable.isError()) {
            //check for a concurrency error
            String syncMessage = mSyncable.getStatusMessage();
            if (syncMessage == null)
                return false;
            if (syncMessage.equals(errorStaleRecord) ||
                    syncMessage.equals(errorStaleForm) ||
                    syncMessage.equals(errorStaleResource)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Lets the anonymous network callback reach the private error handler.
     */
    static void reportFormLoadError(ChangeLogSyncDetailDialog changeLogSyncDetailDialog, String message) {
        changeLogSyncDetailDialog.handleErrorOnFormLoad(message);
    }

    /**
     * Lets the anonymous network callback reach the private loadForm.
     */
    static void applyLoadedForm(ChangeLogSyncDetailDialog changeLogSyncDetailDialog, Form responseObject) {
        changeLogSyncDetailDialog.loadForm(responseObject);
    }

    @Override
    void onDialogDismiss() {
        firebaseAnalyticsRepository.onEvent(NegativeConcurrencyAnalytics.SYNCDETAILS_PENDINGUPLOADS_CONC_BACK);
    }
}
