/*
 * Base class for form fields whose answer is a local File rather than a typed value. initialize
 * gets the data service from the injector and copies the record's file metadata into fields: field
 * id, server file id, sanitized file name, last upload time and identifier. It also resets
 * dirtiness and sets the loading state to NOT_LOADED. Subclasses then fill fieldFile through
 * setAnswer once a file is picked, restored or downloaded. Editing is handed to the form callback,
 * and sharing goes through a system chooser. A failure to find an app ends in
 * onNoActivityForIntent, which shows a snackbar through the same callback.
 */
package com.mivenia.android.lib_forms_ui.fields;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;

import androidx.annotation.IntDef;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.model.form.FormElement;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.FileSystemUtils;
import com.mivenia.android.lib_base_ui.BaseUIApplication;
import com.mivenia.android.lib_forms_ui.R;
import com.mivenia.android.lib_forms_ui.forms.FormFieldCallback;
import com.mivenia.android.lib_forms_ui.utils.FormDataSource;
import com.mivenia.android.lib_forms_ui.utils.XviaFieldValidator;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Abstract class for fields which input is a file from the local storage.
 * Extends BaseFieldLayout<File> since it expects a File answer.
 */
public abstract class FileBasedFieldLayout extends BaseFieldLayout<File> implements BaseUIApplication.OnNoActivityForIntentListener {
    protected XVDataService xvDataService;
    /**
     * Set by subclasses in setAnswer, and combined with the inherited original-value flag in
     * isDirtyCountDefaultValues.
     */
    protected boolean isDirty;
    /**
     * The local file that is this field's answer; it stays null until a file is picked, restored
     * or downloaded.
     */
    protected File fieldFile;
    protected Long fieldId;
    /**
     * Server-side file id taken from the record value; subclasses clear it once a local file takes
     * its place.
     */
    protected Long fileId;
    protected String fileName;
    protected FormDataSource formDataSource;
    protected Long lastUploadedToS3InMillis;
    protected String s3Identifier;
    /**
     * Name of the file the field started with; subclasses compare against it to decide whether
     * clearing the answer makes the field dirty.
     */
    protected String originalFileName;
    /**
     * Holds one of the FileLoadingState values.
     */
    protected int loadingState;
    protected boolean needToReload = false;

    /**
     * Item ids for the edit and share entries of the long-press popup menu.
     */
    public static final int EDIT_MENU_ID = 0x802;
    public static final int SHARE_MENU_ID = 0x803;

    /**
     * With source retention the annotation only lets lint check that ints used as a loading state
     * are NOT_LOADED, LOADING or LOADED.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({NOT_LOADED, LOADING, LOADED})
    public @interface FileLoadingState {
    }

    public static final int NOT_LOADED = 0;
    public static final int LOADING = 1;
    public static final int LOADED = 2;

    public FileBasedFieldLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FileBasedFieldLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * File fields take no default value, so nothing is applied here.
     */
    @Override
    protected void handleDefaultValues(FormElement formElement) {

    }

    @Override
    public void initialize(
            FormElement formElement,
            RecordData value,
            boolean isRequired,
            XviaFieldValidator validator,
            FormDataSource formDataSource,
            FieldScriptListener fieldScriptListener,
            File answer, boolean isLookupField,
            FormFieldCallback formFieldCallback
    ) {
        super.initialize(formElement, value, isRequired, validator, formDataSource, fieldScriptListener, answer, isLookupField, formFieldCallback);

        xvDataService = BaseDataInjector.getInstance().getAppComponent().getXVDataService();
        isDirty = false;

        this.formDataSource = formDataSource;

        if (value != null) {
            lastUploadedToS3InMillis = value.getLastUploadToS3InMillis();
            fieldId = value.id;
            // A file kept for this record id in the inherited savedFileFields map is reused as the
            // answer before any download.
            if (savedFileFields != null && savedFileFields.containsKey(value.id)) {
                fieldFile = (File) savedFileFields.get(value.id);
            }
            // The record's value holds the server file id as a Long.
            fileId = (Long) value.value;
            // The name is sanitized once, and that same sanitized name becomes the baseline in
            // originalFileName.
            fileName = FileSystemUtils.sanitizeFileName(value.filename);
            s3Identifier = value.identifier;
            originalFileName = fileName;
        }

        // Loading restarts as NOT_LOADED, even when a saved file was restored above.
        loadingState = NOT_LOADED;
    }

    public Long getLastUploadedToS3InMillis() {
        return lastUploadedToS3InMillis;
    }

    public Long getFileId() {
        return fileId;
    }

    public String getFileName() {
        return fileName;
    }

    @Override
    public File getAnswer() {
        return fieldFile;
    }

    /**
     * The field is dirty when the inherited original-value flag is set; otherwise it is dirty when
     * setAnswer last marked a change.
     */
    @Override
    public boolean isDirtyCountDefaultValues() {
        if (isOriginalValueDirty) {
            return true;
        }
        return this.isDirty;
    }

    /**
     * The flag tells whether the new file counts as a user change; subclasses set isDirty from it.
     */
    public abstract void setAnswer(File v, boolean isDirty);

    public String getS3Identifier() {
        return s3Identifier;
    }

    /**
     * Editing happens outside this view: the URI, absolute path and form element go to the
     * callback, and nothing happens when there is no callback.
     */
    protected void nativeEditFile(Uri uri, String path) {
        if (formFieldCallback != null) {
            formFieldCallback.nativeEditFile(uri, path, formElement);
        }
    }

    protected void nativeShareFile(Uri uri) {
        Context context = getContext();
        ContentResolver cR = context.getContentResolver();
        // The MIME type comes from the content resolver for this URI, so it can be null when the
        // provider does not report one.
        String type = cR.getType(uri);

        Intent intent = new Intent();
        // The read permission lets the receiving app open the content URI passed in EXTRA_STREAM.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.setType(type);
        // Wrapping the intent in a chooser makes the system show a list of share targets, titled
        // with the share string.
        intent = Intent.createChooser(intent, getResources().getText(R.string.share));

        // This layout is passed as the no-activity listener, and no custom message is given.
        BaseUIApplication.startActivitySafely(getContext(), intent, this, null);
    }


    @Override
    public void onNoActivityForIntent(String message) {
        // Without a message, the generic cannot-find-application string is used; the snackbar
        // needs a callback and is skipped when there is none.
        if (message == null) {
            message = getContext().getString(R.string.error_cannot_find_application_to_open_file);
        }
        if (formFieldCallback != null) {
            formFieldCallback.showSnackSevereError(message);
        }
    }
}
