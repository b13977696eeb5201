/*
 * Concrete file field that shows the file name, lets the user pick a file or record audio through
 * the form callback, and opens, edits or shares the loaded file. When initialize sees a stored
 * server file, it calls startFileDownload, which asks XVDataService for the file. On success,
 * handleDownloadedFile passes the file to gotFile, which moves it to a table-specific location on
 * a background task, then shows it and sets loadingState to LOADED. User choices arrive through
 * setAnswer, which updates the same views and the dirty flag. The progress methods drive the
 * upload bar, handleReadOnly shows or hides the input buttons, and resumeIfNeeded retries a
 * download deferred by maintenance mode.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.realm.OfflineRecordData;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.lib_base_ui.notifications.NotificationUtils;
import com.mivenia.android.lib_base_ui.notifications.OnDialogActionListener;
import com.mivenia.android.lib_base_ui.util.SupportLogUtils;
import com.mivenia.android.lib_base_ui.widgets.XVTextView;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormConstantsKt;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.io.File;

import timber.log.Timber;

public class FileFieldLayout extends FileBasedFieldLayout implements AsyncTaskToResumable, ProgressableFieldLayout, OnDialogActionListener {
    private final String TAG = FileFieldLayout.class.getName();
    public FileFieldLayout(final Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileFieldLayout(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initialize(
            FormElement formElement,
            RecordData value,
            boolean isRequired,
            XviaFieldValidator validator,
            FormDataSource formDataSource,
            FieldScriptListener fieldScriptListener,
            File answer,
            boolean isLookupField,
            @Nullable FormFieldCallback formFieldCallback) {
        super.initialize(
                formElement,
                value,
                isRequired,
                validator,
                formDataSource,
                fieldScriptListener,
                answer,
                isLookupField,
                formFieldCallback
        );

        final Resources resources = getResources();
        // Tapping the file text opens the file only once one is loaded; before that, the tap only
        // takes focus.
        final XVTextView fileField = (XVTextView) findViewById(R.id.form_field_input);
        fileField.setOnClickListener(v -> {
            v.requestFocusFromTouch();

            if (fieldFile == null) {
                return;
            }

            openFile();
        });

        View sdcardBtn = findViewById(R.id.sdcard_btn_icon);
        View sdcardBtnText = findViewById(R.id.sdcard_btn_label);

        final LinearLayout startRecordingBtn =
                (LinearLayout) findViewById(R.id.start_record_btn);
        // The format string takes the element name, giving an accessibility label for the
        // pick-from-storage button.
        String contentDescription = String.format(
                resources.getString(R.string.document_upload_local_storage_CD),
                formElement.getName());

        final XVTextView labelText = findViewById(R.id.form_field_title);

        String contentDescriptionLabel = getContext().getString(R.string.generic_input_field_CD);

        // The record button's container gets a label built from the visible field title, while its
        // icon below gets one built from the element name.
        contentDescriptionLabel = 
                String.format(contentDescriptionLabel, labelText.getText().toString());

        startRecordingBtn.setContentDescription(contentDescriptionLabel);

        // 1 picks a file from storage, 0 records audio
        sdcardBtn.setContentDescription(contentDescription);
        sdcardBtn.setOnClickListener(v -> onFileFieldClicked(1));
        sdcardBtnText.setOnClickListener(v -> onFileFieldClicked(1));

        View recordingBtn = findViewById(R.id.start_record_btn_icon);
        View recordingBtnText = findViewById(R.id.start_record_btn_label);
        contentDescription = String.format(
                resources.getString(R.string.document_upload_record_audio),
                formElement.getName());

        recordingBtn.setContentDescription(contentDescription);
        recordingBtn.setOnClickListener(v -> onFileFieldClicked(0));
        recordingBtnText.setOnClickListener(v -> onFileFieldClicked(0));

        // Required-field rules are attached to the file text view, replacing any earlier rules for
        // it.
        updateValidatorRules();

        fileField.setTag(BaseFieldLayout.FORM_ELEMENT_LABEL_TAG, formElement.getLabelName());
        fileField.setTag(BaseFieldLayout.FORM_ELEMENT_NAME_TAG, formElement.getName());

        TextView tapToAdd = findViewById(R.id.tap_to_pick_file);
        View editButton = findViewById(R.id.clearButton);
        // A stored value means a server file exists, so the prompt is hidden and the download
        // starts; without one, the prompt shows. In both cases the edit button stays invisible
        // until a file is in place.
        if (value != null && value.value != null) {
            tapToAdd.setVisibility(View.GONE);
            editButton.setVisibility(View.INVISIBLE);

            startFileDownload();
        } else {
            tapToAdd.setVisibility(View.VISIBLE);
            editButton.setVisibility(View.INVISIBLE);
        }

        // Input is allowed only when a human may edit the field and the flow does not lock it. For
        // example, canHumanEdit true with no callback gives read-write.
        boolean isReadOnly = true;
        if (canHumanEdit() && (formFieldCallback == null || !formFieldCallback.isReadOnlyByFlow())) {
            isReadOnly = false;
        }

        handleReadOnly(isReadOnly);
    }

    /**
     * A file set without the flag counts as a user change.
     */
    @Override
    public void setAnswer(File fieldFile) {
        setAnswer(fieldFile, true);
    }

    @Override
    public void setAnswer(File fieldFile, boolean sendUpdate) {
        this.fieldFile = fieldFile;
        // A newly set local file replaces the server file, so the server id and the old name are
        // dropped.
        fileId = null;
        fileName = null;

        final Resources resources = getResources();
        final XVTextView fileField = (XVTextView) findViewById(R.id.form_field_input);
        final View editButton = findViewById(R.id.clearButton);
        final View tapToAdd = findViewById(R.id.tap_to_pick_file);

        // When the call is not a user change, the new file's sanitized path becomes the baseline
        // for later dirty checks.
        if (!sendUpdate) {
            originalFileName = fieldFile == null ? null : FileSystemUtils.sanitizeFileName(fieldFile.getAbsolutePath());
        }

        if (fieldFile == null) {
            // Clearing is dirty only if the field had a file to begin with: an originalFileName of
            // a.pdf gives true, while null gives false.
            isDirty = originalFileName != null;

            // Any value above 100 hides the progress bar, which ends any progress being shown.
            updateProgress(1000);
            fileField.setVisibility(View.VISIBLE);
            fileField.setText("");
            String contentDescription = resources.getString(R.string.generic_input_field_CD);
            contentDescription = String.format(contentDescription, formElement.getName());
            fileField.setContentDescription(contentDescription);
            editButton.setVisibility(View.INVISIBLE);
            tapToAdd.setVisibility(View.VISIBLE);
            // Listeners get null to mark that the field is now empty.
            notifyListenersOnValueChange(null);

            return;
        }

        // A restored file (sendUpdate false) leaves the field clean, while a picked one marks it
        // dirty.
        isDirty = sendUpdate;

        SessionCoordinatorManager sessionCoordinator = SessionCoordinatorManager.instance;
        // The edit button appears only for human-editable fields outside sandbox accounts.
        if (canHumanEdit() && !sessionCoordinator.getAccountCoordinator().isInSandboxAccount()) {
            editButton.setVisibility(View.VISIBLE);
        }
        tapToAdd.setVisibility(View.GONE);

        final String fileName = fieldFile.getName();
        this.fileName = fileName;

        fileField.setVisibility(View.VISIBLE);
        fileField.setText(fileName);
        String fileCD = resources.getString(R.string.document_loaded_CD);
        fileCD = String.format(fileCD, formElement.getName(), fileName);
        fileField.setContentDescription(fileCD);

        // Listeners get true to mark that the field now has a file.
        notifyListenersOnValueChange(true);

        // The long-press edit and share menu is attached once a file is present.
        setupEditShare();
    }

    @Override
    public void updateValidatorRules() {
        // Old rules are removed before the required rule is added, so repeated calls do not stack
        // rules on the same view.
        XVTextView fileEditField = (XVTextView) findViewById(R.id.form_field_input);
        validator.removeRulesFor(fileEditField);
        setupValidatorForRequired(validator, fileEditField);
    }

    /**
     * Static entry point that the download callback uses to reach the private gotFile of the given
     * layout.
     */
    static void handleDownloadedFile(FileFieldLayout layout, File fileStored, String fileName, long tableId) {
        layout.gotFile(fileStored, fileName, tableId);
    }

    private void gotFile(final File cacheFile, final String fileName, long tableId) {
        // A null download, or a field that already has a file (for example one the user picked
        // during the download), leaves the field as it is.
        if (cacheFile == null || fieldFile != null) {
            return;
        }

        // On main thread, shouldn't do heavy IO
        AsyncTask<File, Void, File> callFileProviderMoveTask =
                new AsyncTask<File, Void, File>() {
                    @Override
                    protected File doInBackground(File... files) {
                        // This runs off the main thread; fileId is still set here and is cleared
                        // only after the move finishes.
                        return FileSystemUtils.moveFileToTableSpecificLocation(
                                tableId, fileId, fileName, files[0], getContext());
                    }

                    @Override
                    protected void onPostExecute(File destination) {
                        super.onPostExecute(destination);
                        // Checked again because the user may have set an answer while the move was
                        // running, and that answer takes precedence.
                        if (fieldFile != null) {
                            return;
                        }
                        fieldFile = destination;
                        fileId = null;


                        // Resources or views may be gone if the view was torn down during the
                        // move, so each lookup is guarded.
                        final Resources resources = getResources();
                        if (resources == null) {
                            return;
                        }
                        final XVTextView fileField = (XVTextView) findViewById(R.id.form_field_input);
                        if (fileField == null) {
                            return;
                        }
                        // fileName is the name captured when the download started; a null name
                        // leaves the text unchanged and only resets the accessibility label.
                        if (fileName != null) {
                            fileField.setText(fileName);
                            String contentDescription = resources.getString(R.string.document_loaded_CD);
                            contentDescription = String.format(contentDescription, formElement.getName(), fileName);
                            fileField.setContentDescription(contentDescription);
                        } else {
                            String contentDescription = resources.getString(R.string.generic_input_field_CD);
                            contentDescription = String.format(contentDescription, formElement.getName());
                            fileField.setContentDescription(contentDescription);
                        }

                        setupEditShare();

                        // Set before the early return for a missing edit button, so the state is
                        // LOADED even in that case; handleReadOnly reads it to decide on the pick
                        // prompt.
                        loadingState = LOADED;

                        final View editButton = findViewById(R.id.clearButton);
                        if (editButton == null) {
                            return;
                        }
                        boolean isReadOnly = true;

                        SessionCoordinatorManager sessionCoordinator = SessionCoordinatorManager.instance;

                        // Same rule as in initialize, plus the sandbox check that keeps the edit
                        // button hidden.
                        if (canHumanEdit() && (formFieldCallback == null || !formFieldCallback.isReadOnlyByFlow()) && !sessionCoordinator.getAccountCoordinator().isInSandboxAccount()) {
                            isReadOnly = false;
                        }
                        if (!isReadOnly) {
                            editButton.setVisibility(View.VISIBLE);
                        }

                        fileField.setVisibility(View.VISIBLE);
                        notifyListenersOnValueChange(true);
                    }
                };
        // On secondary thread, should not do heavy IO on main thread.
        callFileProviderMoveTask.execute(cacheFile);
    }

    /**
     * Read-only mode hides both input buttons, the pick prompt and the edit button. Read-write
     * mode shows the upload button when the element allows it or is a default field, and the
     * record button likewise. It shows the prompt only when there is no file and none is loading.
     */
    private void handleReadOnly(boolean readOnly) {
        View sdCardBtn = findViewById(R.id.sdcard_btn);
        View sdRecordingBtn = findViewById(R.id.start_record_btn);
        TextView tapToPickFileField = findViewById(R.id.tap_to_pick_file);
        View editButton = findViewById(R.id.clearButton);
        if (readOnly) {
            sdCardBtn.setVisibility(View.GONE);
            sdRecordingBtn.setVisibility(View.GONE);
            editButton.setVisibility(View.INVISIBLE);
            tapToPickFileField.setVisibility(View.GONE);
        } else {
            if (formElement.showUploadFileButton() || formElement.isDefaultField()) {
                sdCardBtn.setVisibility(View.VISIBLE);
            }
            if (formElement.showAudioNoteButton() || formElement.isDefaultField()) {
                sdRecordingBtn.setVisibility(View.VISIBLE);
            }
            if (fieldFile == null && loadingState != LOADING) {
                tapToPickFileField.setVisibility(View.VISIBLE);
            }
        }

        // Applied after either branch, so sandbox accounts never get the edit button, whatever the
        // read-only state.
        SessionCoordinatorManager sessionCoordinator = SessionCoordinatorManager.instance;
        if (sessionCoordinator.getAccountCoordinator().isInSandboxAccount()) {
            // hide the edit button in Sandbox accounts.
            editButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void progressError(String errorMessage) {
        // An error resets the bar and reuses the pick prompt as red error text; clearProgressError
        // later restores the normal prompt and colour.
        final ProgressBar progressBar = (ProgressBar) findViewById(R.id.field_upload_progress);
        final TextView tapToAdd = findViewById(R.id.tap_to_pick_file);
        final Resources resources = getResources();
        progressBar.setProgress(0);
        progressBar.setVisibility(View.GONE);
        tapToAdd.setVisibility(View.VISIBLE);
        tapToAdd.setTextColor(resources.getColor(R.color.error_red));
        tapToAdd.setText(errorMessage);
    }

    @Override
    public void clearProgressError() {
        final TextView tapToAdd = (TextView) findViewById(R.id.tap_to_pick_file);
        final Resources resources = getResources();
        tapToAdd.setVisibility(View.VISIBLE);
        tapToAdd.setTextColor(resources.getColor(R.color.true_black));
        tapToAdd.setText(resources.getString(R.string.tap_to_select_file));
    }

    @Override
    public void updateProgress(int progress) {
        final ProgressBar progressBar = findViewById(R.id.field_upload_progress);
        final TextView tapToAdd = findViewById(R.id.tap_to_pick_file);
        // Values from 0 to 100 show the bar: 0 makes it indeterminate and 40 shows 40 percent.
        // Anything above 100, such as the 1000 sent when the answer is cleared, hides both the bar
        // and the prompt.
        if (progress <= 100) {
            // The prompt is hidden only at the moment the bar is first shown.
            if (progressBar.getVisibility() == View.GONE) {
                progressBar.setVisibility(View.VISIBLE);
                tapToAdd.setVisibility(View.GONE);
            }

            if (progress == 0) {
                progressBar.setIndeterminate(true);
            } else {
                progressBar.setIndeterminate(false);
            }
            progressBar.setProgress(progress);
        } else {
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(progress);
            tapToAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void makeReadOnlyHelper() {
        handleReadOnly(true);
    }

    @Override
    public void makeReadWriteableHelper() {
        handleReadOnly(false);
    }

    /**
     * Forwards the type and the element to the form callback; without a callback, these button
     * clicks do nothing.
     */
    public void onFileFieldClicked(int type) {
        if (formFieldCallback != null) {
            formFieldCallback.onFileFieldClickedFormActivity(type, formElement);
        }
    }

    @Override
    public void resumeIfNeeded() {
        // Set by the maintenance-mode failure and cleared before the retry, so each resume starts
        // at most one download.
        if (needToReload) {
            needToReload = false; // optimistically set needToReload to false
            startFileDownload();
        }
    }

    @Override
    public void onContactSupportAction() {
        // This layout is the dialog listener in onNoActivityForIntent, so the dialog's
        // contact-support action lands here and sends the support logs by email.
        SupportLogUtils.sendSupportLogsViaEmail(getContext());
    }

    @Override
    public void onNoActivityForIntent(String message) {
        // Replaces the base snackbar with an error dialog and a log entry; unlike the base class,
        // no default message is filled in here.
        NotificationUtils.showErrorDialog(getContext(), this, "Document Open Error", message);
        Timber.tag(TAG).e("Document Open Error %s", message);
    }

    protected void openFile() {
        // The application context is captured for the background check, and the view's context is
        // used again once the check returns.
        Context c = getContext().getApplicationContext();
        new AsyncTask<Void, Void, File>() {
            @Override
            protected File doInBackground(Void... voids) {
                // A null result is reported with the copy error string; otherwise the returned
                // file, which need not be fieldFile, is the one opened.
                return FileSystemUtils.checkAndHandleIfFileIsPrivateBeforeOpening(fieldFile, c);
            }

            @Override
            protected void onPostExecute(File fieldFile) {
                // The null case casts the view's context to BaseActivity in order to show the
                // snackbar.
                if(fieldFile == null) {
                    ((BaseActivity)getContext()).showSnackSevereError(getResources().getString(R.string.error_copying_file));
                    return;
                }
                // A FileProvider content URI is used, so the viewing app reaches the file through
                // the read-permission flag rather than through a path.
                Uri uri = FileProvider.getUriForFile(getContext(), FormConstantsKt.FILE_PROVIDER_KEY, fieldFile);

                Intent downloadIntent = new Intent();
                downloadIntent.setAction(Intent.ACTION_VIEW);
                downloadIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                String fileExtension =
                        MimeTypeMap.getFileExtensionFromUrl(
                                uri.toString().replace("\"", "").replace("'", ""));


                if (fileExtension != null && !fileExtension.isEmpty()) {
                    MimeTypeMap mime = MimeTypeMap.getSingleton();
                    // getMimeTypeFromExtension returns null for an unknown extension, so the
                    // wildcard type is used then.
                    String mimeType = mime.getMimeTypeFromExtension(fileExtension);
                    downloadIntent.setDataAndType(uri, mimeType != null ? mimeType : "*/*");
                } else {
                    downloadIntent.setDataAndType(uri, "*/*");
                }
                // This layout is the listener, and the cannot-find-application string is the
                // message passed along for the no-activity case.
                BaseUIApplication.startActivitySafely(getContext(), downloadIntent, FileFieldLayout.this, getContext().getString(R.string.error_cannot_find_application_to_open_file));
            }
        }.execute();
    }

    /**
     * Each call installs a new long-press listener on the file text, replacing the previous one.
     */
    protected void setupEditShare() {
        XVTextView fileEditField = (XVTextView) findViewById(R.id.form_field_input);
        fileEditField.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a file or human edit rights, the long press returns false and is not
                // consumed.
                if ( getAnswer() != null && canHumanEdit()) {
                    PopupMenu pm = new PopupMenu(getContext(), fileEditField);
                    Menu menu = pm.getMenu();
                    menu.add(Menu.NONE, EDIT_MENU_ID, 1, R.string.edit);
                    menu.add(Menu.NONE, SHARE_MENU_ID, 2, R.string.share);
                    pm.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                        @Override
                        public boolean onMenuItemClick(MenuItem item) {
                            if (item.getItemId() == EDIT_MENU_ID) {
                                // Both items build a content URI for the current answer; edit also
                                // passes the file's absolute path to the callback.
                                Uri uri = FileProvider.getUriForFile(getContext(), FormConstantsKt.FILE_PROVIDER_KEY, getAnswer());
                                nativeEditFile(uri, getAnswer().getAbsolutePath());
                            } else if (item.getItemId() == SHARE_MENU_ID) {
                                Uri uri = FileProvider.getUriForFile(getContext(), FormConstantsKt.FILE_PROVIDER_KEY, getAnswer());
                                nativeShareFile(uri);
                            }
                            return true;
                        }
                    });
                    pm.show();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * The record ids come from the data source's record, so formDataSource must already be set, as
     * initialize does.
     */
    protected void startFileDownload() {
        final Resources r = getResources();
        final XVTextView fileEditField = (XVTextView) findViewById(R.id.form_field_input);
        long appId = formDataSource.record.getAppId();
        long tableId = formDataSource.record.getTableId();
        long recordId = formDataSource.record.getId();
        long formId = formDataSource.record.getFormId();
        long viewId = formDataSource.record.getViewId();
        fileEditField.setVisibility(View.VISIBLE);
        // Shows a loading text that includes the file name when the record had one.
        if (fileName == null) {
            fileEditField
                    .setText(getResources().getString(R.string.document_loading_null_named_file));
        } else {
            fileEditField.setText(String.format(getResources().getString(R.string.document_loading_file), fileName));
        }
        String contentDescription = r.getString(R.string.document_loading_CD);
        contentDescription = String.format(contentDescription, formElement.getName());
        fileEditField.setContentDescription(contentDescription);

        // The request also carries the element's relationship chain key and the form context
        // string, and the callbacks below update the same text view.
        xvDataService.getRecordFile(appId, tableId, recordId, fieldId,
                OfflineRecordData.createFieldMetaIdRelationshipChainKey(formElement), formId, viewId, "form", new XVBaseNetworkCallback<File>() {
                    @Override
                    public void onMaintenanceModeFailure(HttpRequestInfo requestInfo) {
                        // The download is only flagged here; resumeIfNeeded retries it later.
                        needToReload = true;
                    }

                    @Override
                    public void onOfflineFailure(HttpRequestInfo requestInfo, Throwable throwable) {
                        fileEditField.setText(getContext().getText(R.string.not_available_offline));
                    }

                    @Override
                    public void onGeneralFailure(HttpRequestInfo httpRequestInfo, Throwable throwable) {
                        // The loading text gives way to the error, and the field is no longer
                        // loading.
                        fileEditField.setText(String.format(getResources().getString(R.string.error_retriving_file), formElement.getName()));
                        loadingState = NOT_LOADED;
                    }

                    @Override
                    public void onSuccess(File file, HttpRequestInfo requestInfo) {
                        // The value of the fileName field at this moment becomes the display name
                        // in gotFile.
                        needToReload = false;
                        handleDownloadedFile(FileFieldLayout.this, file, fileName, tableId);
                    }
                });

        // Set after the request is issued; handleReadOnly reads it to keep the pick prompt hidden
        // while a download is running.
        loadingState = LOADING;
    }
}
