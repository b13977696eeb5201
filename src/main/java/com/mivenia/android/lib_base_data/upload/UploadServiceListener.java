/*
 * Tracks the upload requests a screen has started and turns the service's local broadcasts into
 * calls to its abstract progress, completion and error methods. addUploadRequest replaces and
 * cancels any request for the same field, stores the new one by upload id and queues it off the
 * calling thread. onReceive then updates the stored request's status, progress, RecordData or
 * exception. The query methods read those stored statuses, and broadcasts arrive only between
 * registerActivity and unregisterActivity.
 */
package com.mivenia.android.lib_base_data.upload;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.threading.AsyncTaskCallbackOnMain;
import com.mivenia.android.lib_base_data.threading.GenericCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Receives upload status broadcasts from UploadService and keeps track of the upload requests.
 */
public abstract class UploadServiceListener extends BroadcastReceiver {
    public static String TAG = "UploadSeriveListener";

    /** List of uploads */
    private Map<String, UploadRequest> mFileUploadRequestMap = new HashMap<>();

    /**
     * Application context saved on each received broadcast; it stays null until the first one
     * arrives.
     */
    protected Context appContext;

    /**
     * Called when the upload progresses
     *
     * @param uploadId
     * @param progressPercentage
     */
    public abstract void onUploadProgress(String uploadId, int progressPercentage);

    /**
     * Called when the upload completes
     *
     * @param uploadId
     */
    public abstract void onUploadCompleted(String uploadId, RecordData recordData);

    /**
     * Called when an upload error occurs
     * Exception can be used to get the error message.
     *
     * @param uploadId
     * @param exception
     */
    public abstract void onUploadError(String uploadId, Exception exception);

    private void addUploadAsync(
            final UploadRequest uploadRequest,
            GenericCallback<Void> callback) {

        // Runs queueUpUpload, including its validation and the service start, in runInBackground,
        // and hands the outcome to callback.
        new AsyncTaskCallbackOnMain<Void>(callback) {

            @Override
            protected Void runInBackground() {
                UploadService.queueUpUpload( uploadRequest );
                return null;
            }
        }.execute();
    }

    public void addUploadRequest(final UploadRequest uploadRequest) {
        // Only one request per field is kept: an earlier request for the same field id is
        // forgotten and its upload cancelled before the new one is stored.
        removeRequestByFieldName(uploadRequest.getRecordDataFile().fieldId);
        // Stored before queueing so that onReceive does not ignore broadcasts for this id.
        mFileUploadRequestMap.put(uploadRequest.getUploadId(), uploadRequest);

        addUploadAsync(uploadRequest, new GenericCallback<Void>() {
            @Override
            public void callback(Void result) {
                // Reports 0% once queueing succeeds, since the service itself never broadcasts 0.
                onUploadProgress( uploadRequest.getUploadId(), 0 );
            }

            @Override
            public void error(Throwable t) {
                // A failure to queue is reported as an upload error for this id; the request stays
                // in the map with its pending status.
                onUploadError( uploadRequest.getUploadId(), (Exception) t );
            }
        });
    }

    public List<RecordData> getCompletedUploads() {
        List<RecordData> uploadedTemporaryFiles = new ArrayList<>();

        for(UploadRequest nextUploadRequest: mFileUploadRequestMap.values()) {
            // Collects the RecordData saved from each completed broadcast, in map iteration order.
            if(UploadRequest.STATUS_COMPLETED == nextUploadRequest.getStatus()) {
                uploadedTemporaryFiles.add(nextUploadRequest.getTemporaryFileRecordData() );
            }
        }

        return uploadedTemporaryFiles;
    }

    public List<UploadRequest> getFailedUploadRequests() {
        List<UploadRequest> failedUploads = new ArrayList<>();
        for(UploadRequest potentialFailedRequest: mFileUploadRequestMap.values()) {
            if(UploadRequest.STATUS_ERROR == potentialFailedRequest.getStatus()) {
                failedUploads.add(potentialFailedRequest);
            }
        }

        return failedUploads;
    }

    /**
     * Gets pending uploads.
     * @return the pending uploads
     */
    public synchronized List<UploadRequest> getPendingUploads() {
        List<UploadRequest> pendingUploads = new ArrayList<>();

        for(UploadRequest nextUploadRequestStatus: mFileUploadRequestMap.values()) {
            if(UploadRequest.STATUS_PENDING == nextUploadRequestStatus.getStatus()) {
                pendingUploads.add(nextUploadRequestStatus);
            }
        }

        return pendingUploads;
    }

    protected UploadRequest getUploadRequestByFieldId(Long fieldId) {
        UploadRequest searchUploadRequest = null;

        for(UploadRequest nextRequest : mFileUploadRequestMap.values()) {
            // Compares the primitive value, so fieldId must not be null; the first match in map
            // order wins.
            if(nextRequest.getRecordDataFile().fieldId == fieldId.longValue()) {
                searchUploadRequest = nextRequest;
                break;
            }
        }
        return searchUploadRequest;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Saved before the checks, so even an ignored broadcast updates it.
        appContext = context.getApplicationContext();


        if(null == intent) {
            return;
        }

        String action = intent.getAction();
        if(!UploadService.getActionBroadcast().equals(action)) {
            return;
        }

        // A missing status counts as pending.
        int uploadStatus = intent.getIntExtra("UPLOAD_STATUS", UploadRequest.STATUS_PENDING);
        String uploadId = intent.getStringExtra("UPLOAD_ID");
        UploadRequest foundUploadRequestStatus = mFileUploadRequestMap.get(uploadId);

        // Broadcasts for ids not in the map are dropped, such as ids removed or reset here, or ids
        // added by another listener.
        if(null == foundUploadRequestStatus) {
            return;
        }

        RecordData temporaryFile;
        Exception e;
        int progress;

        // Statuses other than pending, completed and error leave the request unchanged.
        switch (uploadStatus) {
            case (UploadRequest.STATUS_PENDING):
                foundUploadRequestStatus.setStatus(uploadStatus);

                progress = intent.getIntExtra("UPLOAD_PROGRESS", 0);
                foundUploadRequestStatus.setProgress(progress);
                onUploadProgress(uploadId, progress);

                break;

            case (UploadRequest.STATUS_COMPLETED):
                temporaryFile = (RecordData) intent.getSerializableExtra("UPLOADED_TEMPORARY_FILE");

                foundUploadRequestStatus.setStatus(uploadStatus);
                foundUploadRequestStatus.setTemporaryFileRecordData(temporaryFile);

                onUploadCompleted(uploadId, temporaryFile);

                break;

            case (UploadRequest.STATUS_ERROR):
                e = (Exception) intent.getSerializableExtra("UPLOAD_ERROR_EXCEPTION");

                foundUploadRequestStatus.setStatus(uploadStatus);
                foundUploadRequestStatus.setUploadException(e);
                onUploadError(uploadId, e);

                break;
        }
    }

    /**
     * Registered through LocalBroadcastManager to match how the service sends; it must later be
     * undone with unregisterActivity.
     */
    public void registerActivity(Activity activity) {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction( UploadService.getActionBroadcast() );

        LocalBroadcastManager.getInstance(activity).registerReceiver(this, intentFilter);
    }

    /**
     * Remove failed upload synchronized.
     *
     * @param uploadId the upload id
     */
    public synchronized void removeFailedUpload(String uploadId) {
        // Only forgets the request; nothing is cancelled.
        mFileUploadRequestMap.remove(uploadId);
    }

    public void removeRequestByFieldName(Long fieldName) {
        // Matches on field id. When a request is found, it is forgotten first, then cancelUpload
        // frees its service slot and cancels any running call.
        UploadRequest existingRequest = getUploadRequestByFieldId(fieldName);
        if(null != existingRequest) {
            mFileUploadRequestMap.remove(existingRequest.getUploadId());

            UploadService.cancelUpload( existingRequest.getUploadId() );
        }
    }

    /**
     * Clears tracked upload requests.
     */
    public synchronized void reset() {
        // Later broadcasts for the cleared ids are ignored; the uploads themselves keep running.
        mFileUploadRequestMap.clear();
    }

    /**
     * True as soon as one stored request has the error status; false for an empty map.
     */
    public boolean uploadsFailed() {
        boolean atLeastOneFailed = false;

        for(UploadRequest potentialFailedRequest: mFileUploadRequestMap.values()) {
            if(UploadRequest.STATUS_ERROR == potentialFailedRequest.getStatus()) {
                atLeastOneFailed = true;
                break;
            }
        }

        return atLeastOneFailed;
    }

    public void unregisterActivity(Activity activity) {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(this);
    }

    public UploadRequest getUploadRequestById( String uploadId ) {
        return mFileUploadRequestMap.get( uploadId );
    }
}
