/*
 * Coordinates file-field uploads for a form screen and the final save of the record once those
 * uploads settle. Picked files arrive as URIs or files, are recorded per field in
 * mTempFilePathByFieldId and, when online, queued on mUploadListener, whose callbacks push
 * progress, errors and offline caching back into the FileUI and UploadHelperCallback. saveForm
 * stops while uploads are pending, keeps its arguments in fields and sets saveInitiaded, and the
 * last completed upload calls saveForm again with those fields. Callback and FileUI are held
 * weakly, so most steps return early once either is gone or unregisterActivity clears them.
 */
package com.mivenia.android.lib_base_ui.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.ipaulpro.afilechooser.utils.FileUtils;
import com.mivenia.android.core.exception.FileTypeUploadException;
import com.mivenia.android.core.exception.FileTypeUploadExceptionKt;
import com.mivenia.android.lib_base_data.ext.ContextExtKt;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.upload.UploadRequest;
import com.mivenia.android.lib_base_data.upload.UploadServiceListener;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_data.util.FileUI;
import com.mivenia.android.lib_base_ui.R;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.injection.BaseUIInjector;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.widgets.XVProgressDialog;
import com.mivenia.android.utils.ext.ContentResolverExtKt;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Inject;

import timber.log.Timber;

public class UploadHelper implements OnDialogActionListener {

    private final String TAG = UploadHelper.class.getName();
    /**
     * Marker stored in mTempFilePathByFieldId in place of a path; saveForm deletes the staged file
     * of any field whose value equals it.
     */
    public static final String DELETE="DELETE";

    /**
     * Per-field local path of the picked file, or DELETE once the field was cleared; saveForm
     * walks it to stage or delete files.
     */
    protected Map<Long, String> mTempFilePathByFieldId = new HashMap<>();

    /**
     * Arguments of the last saveForm call, kept so onUploadCompleted can repeat the save after the
     * final pending upload finishes.
     */
    Record recordToSave;
    List<RecordData> recordData;
    List<RecordDataFile> filesToUpload;
    Long tableId;
    Long recordId;
    String clientTransactionUuid;
    /**
     * True only while saveForm is waiting on pending uploads; the completion and error callbacks
     * reset it.
     */
    private boolean saveInitiaded;

    private Activity activity;
    /**
     * Held weakly so this helper does not keep the screen's views alive; get() may return null
     * after collection or unregisterActivity.
     */
    private WeakReference<FileUI> fileUiRef;


    @Inject RecordSyncUtils recordSyncUtils;

    /**
     * Injects recordSyncUtils through the base UI injector, so that injector's component must be
     * ready before a helper is built; the activity itself is held strongly until
     * unregisterActivity.
     */
    public UploadHelper(Activity inActivity, UploadHelperCallback inCallback, FileUI fileUI) {
        this.activity = inActivity;
        BaseUIInjector.getInstance().getAppComponent().inject(this);
        uploadHelperCallbackRef = new WeakReference<>(inCallback);
        fileUiRef = new WeakReference<>(fileUI);
    }



    private WeakReference<UploadHelperCallback> uploadHelperCallbackRef;

    //Upload Handling

    protected final UploadServiceListener mUploadListener = new UploadServiceListener() {
        @Override
        public synchronized void onUploadCompleted(final String id, final RecordData data) {
            FileUI fileUI = fileUiRef.get();
            if (fileUI == null) return;

            UploadHelperCallback callback = uploadHelperCallbackRef.get();
            if (callback == null) {
                Timber.tag(TAG).i("UploadHelperCall back is null");
                return;
            }

            UploadRequest uploadRequest = getUploadRequestById(id);

            // Mark upload request complete.
            uploadRequest.setStatus(1);
            Timber.tag(TAG).i(" upload FormActivity.complete id: " + id + " field name: " + uploadRequest.getRecordDataFile().fieldName);

            // Update the progress bar to 100%.
            fileUI.setUploadProgress(uploadRequest.getRecordDataFile().fieldId, UIConstantsKt.PROGRESS_FINISHED);

            // We shouldn't commit services changes until all outstanding
            // upload storage requests have been completed. If the request hasn't
            // been initiated, then we can short-circuit the rest of this work.
            if (!isSaveInitiated())
                return;

            if (getPendingUploads().size() > 0) {
                return;
            }
            // The flag is cleared before saving so that a re-entered saveForm which finds new
            // pending uploads can set it again without being overwritten afterwards.
            callback.hideNonDismisableDialog();
            setSaveInitiated(false);
            saveForm(recordToSave, recordData, filesToUpload, tableId,recordId, clientTransactionUuid, appContext);
        }

        @Override
        public synchronized void onUploadError(final String id, final Exception exception) {
            FileUI fileUI = fileUiRef.get();
            if (fileUI == null) return;

            UploadHelperCallback callback = uploadHelperCallbackRef.get();
            if (callback == null) {
                Timber.tag(TAG).i("UploadHelperCall back is null");
                return;
            }
            callback.hideNonDismisableDialog();
            setSaveInitiated(false);

            UploadRequest uploadRequest = getUploadRequestById(id);
            // Mark upload request failed.
            uploadRequest.setStatus(3);
            RecordDataFile recordDataFile = uploadRequest.getRecordDataFile();
            // A lost connection switches the form to offline mode and caches the file for later
            // sync instead of reporting an error; any other exception marks the field as failed
            // and shows a dialog.
            if (exception instanceof NoConnectionException) {
                callback.setIsOffline(true);
                File file = recordDataFile.document instanceof File ? (File) recordDataFile.document : null;
                File cachedFile = persistFileForSyncLater(file, recordDataFile.fieldId);
                // Once cached, the field shows as finished and points at the cached copy, and the
                // failed request is removed from the listener by its id.
                if (cachedFile != null) {
                    fileUI.setUploadProgress(recordDataFile.fieldId, UIConstantsKt.PROGRESS_FINISHED);
                    fileUI.setAnswer(recordDataFile.fieldId, cachedFile);
                    mUploadListener.removeFailedUpload(id);
                }
            } else {
                onFileUploadError(recordDataFile, exception);
            }
        }

        @Override
        public synchronized void onUploadProgress(final String id, final int progress) {
            FileUI fileUI = fileUiRef.get();
            if (fileUI == null) return;

            // Read the upload request from the id.
            UploadRequest uploadRequest = mUploadListener.getUploadRequestById(id);

            // Update the progress on the UI element.
            fileUI.setUploadProgress(
                    uploadRequest.getRecordDataFile().fieldId,
                    progress);
        }
    };

    /**
     * Resets a field after a failed upload: hides its spinner, shows either the
     * FileTypeUploadException message or the generic upload error, and clears the answer so no
     * file stays attached.
     */
    private void disableFieldProgress(RecordDataFile recordDataFile, Exception exception) {
        FileUI fileUI = fileUiRef.get();
        long fieldId = recordDataFile.fieldId;
        fileUI.showFieldSpinner(fieldId, false);
        if(exception instanceof FileTypeUploadException){
            fileUI.setUploadError(fieldId, ((FileTypeUploadException)exception).getErrorMessage());
        }else {
            fileUI.setUploadError(fieldId, activity.getResources().getString(R.string.upload_field_error));
        }
        fileUI.setAnswer(recordDataFile.fieldId, null);
    }
    /**
     * The dialog uses this helper as its listener, so its contact-support action reaches
     * onContactSupportAction; file-type rejections show the exception's own message, all others
     * the message naming the field.
     */
    private  void notifyUserOfUploadError(RecordDataFile recordDataFile, Exception exception) {

        String noConnectionMessage = String.format(activity.getResources().getString(R.string.error_uploading_file_form),
                recordDataFile.fieldName);
        String errorMessage = exception instanceof FileTypeUploadException ? ((FileTypeUploadException)exception).getErrorMessage(): noConnectionMessage;
        NotificationUtils.showErrorDialog(activity, this, "Upload Error", errorMessage);
        Timber.tag(UploadServiceListener.TAG).e("Failed staging file upload.", exception);
    }


    /**
     * Used both for upload-listener failures and for offline file-type rejections in
     * handleUriFromActivityResult.
     */
    private void onFileUploadError(RecordDataFile recordDataFile, Exception exception) {
        disableFieldProgress(recordDataFile, exception);
        notifyUserOfUploadError(recordDataFile, exception);
    }


    /**
     * Cancels any queued request for the field and marks it DELETE, so the next saveForm removes
     * its staged file rather than staging it.
     */
    public void clearButtonPressed(Long fieldId) {
        mUploadListener.removeRequestByFieldName(fieldId);
        mTempFilePathByFieldId.put(fieldId, DELETE);
    }

    //Picking File
    public void handleFileChooserResultAsync(final Uri uri, final FormElement formElement, final Long appId, final Long tableId){

        final ProgressDialog fileChooserProgress = XVProgressDialog.create(activity, R.string.getting_file_from_cloud_message);


        new AsyncTask<Uri, Void, String>() {
            @Override
            protected void onPreExecute() {
                // Showing and dismissing the progress dialog are both skipped when the activity is
                // no longer usable.
                if(BaseActivity.isActivityStillGood(activity)) {
                    fileChooserProgress.show();
                }
            }

            @Override
            protected String doInBackground(Uri... params) {
                String path = null;
                try {
                    path = FileUtils.getPath(activity, params[0]);
                } catch (Throwable e) {
                    return null;
                }
                return path;
            }

            @Override
            protected void onPostExecute(String path) {

                UploadHelperCallback callback = uploadHelperCallbackRef.get();
                if (callback == null) {
                    Timber.tag(TAG).i("UploadHelperCall back is null");
                    return;
                }
                if(BaseActivity.isActivityStillGood(activity)) {
                    fileChooserProgress.dismiss();
                }
                Timber.tag(TAG).i("Got path to file is: " + path);
                // Paths that are null or not local are never uploaded.
                if (null != path && FileSystemUtils.isLocal(path)) {
                    Timber.tag(TAG).i("Path is local and non-null");
                    File file = new File(path);
                    handleStartOfFileUpload(file, formElement, true, appId, tableId);
                } else {
                    Timber.tag(TAG).i("Path isn't local and or is null");
                    callback.showSnackNonSevereError(
                            String.format( activity.getString(R.string.error_retriving_file),
                                    formElement.getName()));
                }

                callback.resetFormElement();
            }
        }.execute(uri);


    }


    /**
     * Sets the field's value, queues an upload only when not offline, and records the path either
     * way, so a file picked offline is staged by the next saveForm.
     */
    public void handleStartOfFileUpload(File file, FormElement formElement, boolean dirty, Long appId, Long tableId) {

        // Cancel out if the form element is null. Just a safety check.
        if (null == formElement) {
            Timber.tag(TAG).e("Trying to upload a file to a null FormElement");
            return;
        }
        UploadHelperCallback callback = uploadHelperCallbackRef.get();
        if (callback == null) {
            Timber.tag(TAG).i("UploadHelperCall back is null");
            return;
        }

        callback.setValueForField(formElement, file);

        Timber.tag(TAG).i("Done setting up file " + file.getName() +" for field: "+formElement.getName());

        // Add the upload request to the upload manager.
        if(!callback.getIsOffline()) {
            Timber.tag(TAG).i("Saving file online: "+file.getAbsolutePath());
            mUploadListener.addUploadRequest(new
                    UploadRequest(activity,
                    appId,
                    tableId,
                    new RecordDataFile(
                            formElement.getId(),
                            formElement.getName(),
                            formElement.getFieldMetaType(),
                            file)));
            Timber.tag(TAG).i("Adding upload request for file: " + file.getName() +" for field: "+formElement.getName());
        }

        // Remember the local path of the file for this field.
        Long fieldId = formElement.getId();
        // Replaces any earlier path or DELETE mark for this field.
        mTempFilePathByFieldId.put(fieldId, file.getPath());
        Timber.tag(TAG).i("Done setting up file " + file.getName() +" for field: "+formElement.getName());
    }


    /**
     * Copies the picked content into the app cache under its display name and passes the copy's
     * file URI to handleFileChooserResultAsync; a null URI does nothing, and any exception ends in
     * the retrieval-error snack.
     */
    public void handleUriFromActivityResult(Uri data, FormElement formElement, Long appId, Long tableId, Context context) {

        if(data == null){
            return;
        }
        String fileName = ContentResolverExtKt.getFileName(context.getContentResolver(), data);
        File destFile = new File(context.getCacheDir(),fileName);
        try {
            // Rejects names that resolve outside the cache directory, such as one containing
            // "../", before anything is opened for writing.
            if (!isInsideDirectory(context.getCacheDir(), destFile)) {
                throw new IOException("Invalid file name: " + fileName);
            }

            ContentResolver resolver = context.getContentResolver();
            // The descriptor and both streams close when this block ends; if the resolver returns
            // no descriptor, input stays null and nothing further happens, although destFile has
            // already been opened for writing.
            try (ParcelFileDescriptor parcelFileDescriptor = resolver.openFileDescriptor(data, "r", null);
                 FileInputStream input = parcelFileDescriptor == null ? null : new FileInputStream(parcelFileDescriptor.getFileDescriptor());
                 FileOutputStream output = new FileOutputStream(destFile)) {

            if (input != null) {
                Uri path = Uri.fromFile(destFile);
                String stringPath = path.toString();
                // The extension keeps its dot and is taken after the last dot of the whole URI
                // string, e.g. ".../cache/report.pdf" gives ".pdf".
                String extension = stringPath.substring(stringPath.lastIndexOf("."));

                // Blacklisted extensions are rejected only when there is no network; the field is
                // reset, the user is told, and the content is not copied.
                if(!ContextExtKt.isNetworkConnected(context) && FileTypeUploadExceptionKt.getFileTypeExtensionBlackList().contains(extension)){
                    RecordDataFile recordDataFile = new RecordDataFile(formElement.getId(),
                            formElement.getName(),
                            formElement.getFieldMetaType(),
                            null);
                    onFileUploadError(recordDataFile, new FileTypeUploadException());
                }else {
                    // The copy runs on the calling thread; only the path lookup that follows is
                    // asynchronous.
                    FileSystemUtils.copyStream(input, output);
                    handleFileChooserResultAsync(path, formElement, appId, tableId);

                }

            }
            }
        } catch (Exception ex) {
            uploadHelperCallbackRef.get().showSnackNonSevereError(
                    String.format( activity.getString(R.string.error_retriving_file),
                            formElement.getName()));
        }
    }

    /**
     * Compares canonical paths, so ".." segments and symbolic links are resolved first; the
     * appended separator makes a sibling such as "cache2" fail for the directory "cache", and the
     * directory itself does not count as inside.
     */
    private static boolean isInsideDirectory(File dir, File file) throws IOException {
        String dirPath = dir.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.startsWith(dirPath + File.separator);
    }

    /**
     * Setting existing keys does not change the HashMap's structure, so putting while iterating is
     * allowed; the next saveForm then deletes every staged file instead of staging it.
     */
    public void markTemporaryFilePathsForDeletion(){
        for (Map.Entry<Long, String> entry : mTempFilePathByFieldId.entrySet()) {
            mTempFilePathByFieldId.put(entry.getKey(), DELETE);
        }
    }

    //Dialog Interface
    @Override
    public void onContactSupportAction() {
        // activity is null after unregisterActivity.
        if (null != activity) {
            SupportLogUtils.sendSupportLogsViaEmail(activity);
        }
    }


    /**
     * Adopts the given transaction id only when none is set yet, so the first draft or save fixes
     * the id later files are staged under.
     */
    public File persistFileForDraft(Long tableId, File inFile, Long fieldId, String clientTransactionUuid){
        if(this.clientTransactionUuid == null)
            this.clientTransactionUuid = clientTransactionUuid;
        return persistFileForSyncLater(inFile, fieldId);
    }
    /**
     * Delegates staging to the callback under the current clientTransactionUuid and returns the
     * staged file, or null when the callback is gone or the copy throws IOException, in which case
     * a snack names the file.
     */
    public File persistFileForSyncLater(File inFile, Long fieldId){

        UploadHelperCallback callback = uploadHelperCallbackRef.get();
        if (callback == null) {
            Timber.tag(TAG).i("UploadHelperCall back is null");
            return null;
        }

        try {
            Timber.tag(TAG).i("Persisting file " + inFile.getName() +" to disk");
            return callback.persistFileForSyncLater(inFile, fieldId, clientTransactionUuid);
        } catch (IOException e) {
            Timber.tag(TAG).e(e.getMessage(), e);
            //notify user
            callback.showSnackNonSevereError(
                    String.format(activity.getString(R.string.error_saving_file_to_temp_folder_when_offline), inFile.getName()));

            return null;
        }
    }

    /**
     * Stores its arguments for a later retry, then stops if any upload failed or is still pending;
     * otherwise it merges upload results into recordData, stages or deletes files per field, and
     * hands the record to persistFormData.
     */
    public void saveForm(Record recordToSave, List<RecordData> recordData, List<RecordDataFile> filesToUpload, Long tableId, Long recordId, String clientTransactionUuid, Context context) {

        UploadHelperCallback callback = uploadHelperCallbackRef.get();
        if (callback == null) {
            Timber.tag(TAG).i("UploadHelperCall back is null");
            return;
        }

        this.recordToSave = recordToSave;
        this.recordData = recordData;
        this.filesToUpload = filesToUpload;
        this.tableId = tableId;
        this.recordId = recordId;
        this.clientTransactionUuid = clientTransactionUuid;

        // Verify none of the uploads have failed.
        if (mUploadListener.uploadsFailed()) {

            List<UploadRequest> failedUploads = mUploadListener.getFailedUploadRequests();

            List<String> fileNamesFailed = new ArrayList<>();
            for (UploadRequest uploadRequest: failedUploads) {
                fileNamesFailed.add(uploadRequest.getRecordDataFile().fieldName);
            }
            // Failed field names are joined with commas, e.g. "Photo,Scan".
            callback.showSnackNonSevereError(
                    String.format(activity.getString(R.string.error_with_file_uploads), TextUtils.join(",", fileNamesFailed)));

            return;
        }

        // Check to see if we have any requests that are still pending
        List<UploadRequest> pendingUploads = mUploadListener.getPendingUploads();

        Timber.tag(TAG).i("Number of pending uploads: " + pendingUploads.size());

        for(UploadRequest uploadRequest: pendingUploads){
            Timber.tag(TAG).i(uploadRequest.toString());
        }

        // If we have any outstanding upload requests, update an
        // indicator that we're waiting for outstanding uploads to
        // come back with success or failure.
        if (pendingUploads.size() != 0) {

            saveInitiaded = true;

            // One pending upload names its field; several show only their count, e.g. 3.
            if (pendingUploads.size() == 1) {
                String fieldName = pendingUploads.get(0).getRecordDataFile().fieldName;
                callback.showNonDismisableDialog(String.format(activity.getString(R.string.one_ongoing_file_uploads), fieldName));

            } else {
                callback.showNonDismisableDialog(String.format(activity.getString(R.string.multiple_ongoing_file_uploads), pendingUploads.size()));
            }

            return;

        }

        // Merge in all completed uploads.
        List<RecordData> completedUploads = mUploadListener.getCompletedUploads();
        // Copies identifier, value, filename and upload time from each completed upload onto the
        // recordData entry with the same id; the first match wins, and results with no matching
        // entry are dropped.
        for(RecordData recData: completedUploads){
            for(RecordData recD: recordData){
                if(recD.id.equals(recData.id)){
                    recD.identifier = recData.identifier;
                    recD.value = recData.value;
                    recD.filename = recData.filename;
                    recD.setLastUploadToS3InMillis(recData.getLastUploadToS3InMillis());
                    break;
                }
            }
        }

        // The record gets the merged list before staging, since the loop below checks
        // getDataByFieldId on it.
        recordToSave.setData(recordData);

        Set<Long> fieldIds = new HashSet<Long>();
        Timber.tag(TAG).i("mTempFilePathByFieldId.size() = "+mTempFilePathByFieldId.size());
        // Cleared fields delete their staged file; other fields are staged only when the record
        // holds data for them, and are remembered so the filesToUpload loop does not stage them
        // twice.
        for (Map.Entry<Long, String> entry : mTempFilePathByFieldId.entrySet()) {
            Long key = entry.getKey();
            String value = entry.getValue();

            if (value.equals(DELETE)) {
                Timber.tag(TAG).i("I'm deleting the file because the path was delete");
                recordSyncUtils.deleteStagedFile(tableId, recordId, clientTransactionUuid, key, context);
            } else {
                if(recordToSave.getDataByFieldId(key) == null){
                    continue;
                }
                File inFile = new File(value);
                persistFileForSyncLater(inFile, key);
                fieldIds.add(key);
            }
        }
        Timber.tag(TAG).i("filesToUpload.size() = "+filesToUpload.size());
        Timber.tag(TAG).i("fieldIds.size() = "+fieldIds.size());
        // Stages each remaining document that is not null; the cast assumes every document in this
        // list is a File or null.
        for(RecordDataFile filesTUpload: filesToUpload){

            Long fieldId = filesTUpload.fieldId;
            if(fieldIds.contains(fieldId)){
                Timber.tag(TAG).i("Field ID: "+fieldId+" has already been handled");
                continue;
            }
            File document = (File) filesTUpload.document;
            if (document != null) {
                String path = document.getAbsolutePath();
                File inFile = new File(path);
                persistFileForSyncLater(inFile, fieldId);
            }
        }

        callback.persistFormData(recordToSave, clientTransactionUuid);
        return;
    }



    /**
     * Detaches from the listener and drops the activity and both weak references, after which the
     * listener callbacks and most public methods return early.
     */
    public void unregisterActivity() {
        mUploadListener.unregisterActivity(activity);
        activity = null;
        fileUiRef.clear();
        uploadHelperCallbackRef.clear();
    }

    public void addUploadRequest(UploadRequest uploadRequest) {
        mUploadListener.addUploadRequest(uploadRequest);
    }

    private boolean isSaveInitiated() {
        return saveInitiaded;
    }

    private void setSaveInitiated(boolean state) {
        saveInitiaded = state;
    }

    /**
     * Returns the live map, so a caller's changes affect what saveForm stages or deletes.
     */
    public Map<Long, String> getTempFilePathByFieldId() {
        return mTempFilePathByFieldId;
    }

    public UploadServiceListener getUploadListener() {
        return mUploadListener;
    }

    /**
     * Reloads the files staged on disk for a record and, for each field still on the form that has
     * data, either attaches the file as it is or queues a fresh upload.
     */
    public void updateFilesForUnsynchedRecords(Record record, Long appId, Long tableId, Long recId) {
        Timber.tag(TAG).i("Starting to grab files that were saved on disk");

        FileUI fileUI = fileUiRef.get();
        if (fileUI == null) return;
        // Looks files up under the helper's current clientTransactionUuid, which stays null unless
        // saveForm or persistFileForDraft has set it.
        Map<Long, File> files = recordSyncUtils.getFilesForRecord(record.getTableId(), recId, clientTransactionUuid, activity.getApplicationContext());

        for (Long fieldId : files.keySet()) {
            Timber.tag(TAG).i("Grabing file for field with id: " + fieldId);

            File file = files.get(fieldId);

            FormElement formElement = fileUI.getFormElementById(fieldId);
            Timber.tag(TAG).i("Is the form element null? " + (formElement == null));

            // Fields missing from the form or without matching record data are skipped.
            if (formElement != null && record.getDataByFieldMetaId(formElement.getFieldMetaId()) != null) {
                Timber.tag(TAG).i("Starting the upload of: " + file.getName() + " for field: " + formElement.getName());
                RecordData recData = record.getDataByFieldMetaId(formElement.getFieldMetaId());
                // Upload again only if the last upload is at least 12 hours old and the data has an identifier.
                long expirationInMillis = (recData.getLastUploadToS3InMillis() != null) ? new Date().getTime() - recData.getLastUploadToS3InMillis() : UIConstantsKt.TWELEVE_HOURS_IN_MILLI_SECONDS;
                if(expirationInMillis < UIConstantsKt.TWELEVE_HOURS_IN_MILLI_SECONDS ||
                        recData.identifier == null){
                    fileUI.setFileAndDirty(formElement, file, false);
                }else{
                    handleStartOfFileUpload(file, formElement, recData.isDirty(), appId, tableId);
                }

            }
        }

    }


    public void resetUploadListener(){
        mUploadListener.reset();
    }


    /**
     * Attaches the listener to the current activity; pairs with unregisterActivity.
     */
    public void registerActivity(){
        this.mUploadListener.registerActivity(activity);
    }

}
