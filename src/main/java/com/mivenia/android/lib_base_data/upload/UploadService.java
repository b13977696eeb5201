/*
 * Runs queued file uploads from a shared static queue. queueUpUpload validates a request and
 * pushes it onto a stack; popNextUploadAndStart pops the newest, marks it current and starts the
 * service with its fields as extras. onHandleIntent rebuilds these into an UploadData, and
 * attemptUpload enqueues the network call under a partial wake lock. FileUploadCallBack retries
 * failures with randomized backoff and broadcasts progress, completion or error locally;
 * completion and error free the slot and start the next pending request. Each access to the static
 * collections here happens under the UploadService.class lock.
 */
package com.mivenia.android.lib_base_data.upload;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.UploadProgressListener;
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException;
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException;
import com.mivenia.android.lib_base_data.network.exception.XVException;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.network.request.WriteOutCancelable;
import com.mivenia.android.lib_base_data.network.response.S3File;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.NetworkFileUtil;

import java.io.File;
import java.util.Date;
import java.util.EmptyStackException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.Stack;

import javax.inject.Inject;

import retrofit2.Call;

import timber.log.Timber;

public class UploadService extends IntentService {
    private final String TAG = UploadService.class.getName();

    private static final String SERVICE_NAME = UploadService.class.getName();
    /**
     * Maps each started upload id to the cancelable of its current attempt, or to null before that
     * attempt's call exists; cancelUpload reads it and onSuccess removes the entry.
     */
    public static HashMap<String, WriteOutCancelable> uploadIdsToCancelables = new HashMap<>();
    /**
     * queueUpUpload compares with <. With 2, a new upload starts while 0 or 1 are running.
     */
    protected static int MAX_SIMULTANEOUS_UPLOADS = 2;
    /**
     * attempt counts from 1 and a failure retries while attempt <= 3, so one upload makes at most
     * four attempts.
     */
    protected static final int MAX_UPLOAD_RETRIES = 3;
    /**
     * Backoff doubles only while the doubled value stays below this cap; from 1000 it goes 2000,
     * 4000, and so on up to 512000, then stays there.
     */
    protected static final int MAX_BACKOFF_DELAY = 1024000;
    protected static final int BACKOFF_INITIAL_DELAY = 1000;
    /**
     * A stack, so the most recently queued request is the first to start when a slot frees up.
     */
    protected static Stack<UploadRequest> pendingRequests = new Stack<>();
    /**
     * Requests started and not yet finished; its size is compared with MAX_SIMULTANEOUS_UPLOADS,
     * and it shrinks only through removeUploadAndKickOffNext.
     */
    protected static Set<UploadRequest> currentUploads = new HashSet<>();

    @Inject
    TrackViaService trackViaService;

    PowerManager mPowerManager;
    private PowerManager.WakeLock mWakeLock;

    public UploadService() {
        super(SERVICE_NAME);
    }

    /**
     * Receives the outcome of one attempt; every retry gets a new callback around the same
     * UploadData, so attempt, backoff and lastPublishedProgress carry over.
     */
    protected class FileUploadCallBack extends XVBaseNetworkCallback<S3File> {

        protected UploadData uploadData;

        public FileUploadCallBack(final UploadData data) {
            this.uploadData = data;
        }

        @Override
        public void onGeneralFailure(HttpRequestInfo info, Throwable exception) {
            // The retry logic runs only for attempts that were not cancelled; a null cancelable
            // counts as not cancelled.
            if(null == this.uploadData.cancelable || !this.uploadData.cancelable.wasCancelled()) {
                this.uploadData.tryAgain = (this.uploadData.attempt <= UploadService.MAX_UPLOAD_RETRIES);
                if (this.uploadData.tryAgain) {
                    // Sleeps for half the backoff plus a random amount below the full backoff.
                    // With backoff 1000 that is 500 to 1499 ms, and the backoff then becomes 2000
                    // for the next failure.
                    sleepFor(UploadService.this, this.uploadData.backoff / 2 + UploadService.this.random.nextInt(this.uploadData.backoff));
                    // Increase delay
                    if (this.uploadData.backoff * 2 < UploadService.MAX_BACKOFF_DELAY) {
                        this.uploadData.backoff *= 2;
                    }
                } else {
                    // Once retries are exhausted, the cause is reported if there is one, otherwise
                    // the throwable itself. Reporting through notifyError is what removes the
                    // upload from currentUploads and starts the next one.
                    if (isUploadErrorExceptionClass(exception)) {
                        Exception sendException = null;
                        if(null != exception.getCause()) {
                            sendException = (Exception)exception.getCause();
                        }
                        else {
                            sendException = (Exception)exception;
                        }
                        notifyError(UploadService.this, this.uploadData.uploadId, sendException);
                    }
                }
            }

            boolean canceledDuringUpload = (null != this.uploadData.cancelable && this.uploadData.cancelable.wasCancelled());
            if (canceledDuringUpload) {
                // Reset here because tryAgain can still be true from an earlier failed attempt,
                // which would otherwise start another attempt after the user cancelled.
                this.uploadData.tryAgain = false;
                Timber.tag(UploadService.getTag(UploadService.this)).i("File upload ID: " + this.uploadData.uploadId + " was cancled by the user");
            }

            // On a retry the wake lock stays held; it is released only when no further attempt
            // follows.
            if (this.uploadData.tryAgain) {
                attemptUpload(this.uploadData);
            } else {
                releaseWakeLock();
            }
        }

        @Override
        public void onOfflineFailure(HttpRequestInfo info, Throwable exception) {
            releaseWakeLock();
            // A cancelled request also ends here; it is not reported.
            if(null == this.uploadData.cancelable || !this.uploadData.cancelable.wasCancelled()) {
                notifyError(UploadService.this, this.uploadData.uploadId, new NoConnectionException());
            }
        }

        @Override
        public void onMaintenanceModeFailure(HttpRequestInfo info) {
            // Maintenance mode is reported without a cancellation check and without retrying.
            releaseWakeLock();
            notifyError(UploadService.this, this.uploadData.uploadId, new MaintenanceModeException());
        }

        @Override
        public void onSuccess(S3File s3File, HttpRequestInfo info) {
            releaseWakeLock();

            // Clean out the currently uploading cancelable HashMap
            try {
                // notifyCompleted throws when the S3 key or file name is missing. That is handled
                // as a general failure and may be retried after the wake lock was already
                // released; attemptUpload acquires the lock again in that case.
                notifyCompleted(UploadService.this, this.uploadData, s3File);
                synchronized (UploadService.class) {
                    if (uploadIdsToCancelables.containsKey(this.uploadData.uploadId)) {
                        uploadIdsToCancelables.remove(this.uploadData.uploadId);
                    }
                }
            } catch (XVException e) {
                onGeneralFailure(info, e);
            }
        }

        /**
         * True for an Exception, or for any Throwable whose cause is an Exception; null yields
         * false, so no error is broadcast for it.
         */
        public boolean isUploadErrorExceptionClass(@Nullable Throwable throwable) {
            return throwable != null && (throwable instanceof Exception || throwable.getCause() instanceof Exception);
        }
    }

    /**
     * Per-upload state built in onHandleIntent and shared by every attempt and callback of that
     * upload.
     */
    public class UploadData {
        protected String uploadId;
        public RecordDataFile recordDataFile;
        protected String fileName;
        protected Long appId;
        protected Long tableId;
        protected boolean tryAgain = false;
        protected int attempt = 0;
        protected int backoff = BACKOFF_INITIAL_DELAY;
        protected WriteOutCancelable cancelable;
        /**
         * Highest percentage broadcast so far. It persists across retries, so a retry does not
         * rebroadcast percentages already reached.
         */
        public int lastPublishedProgress;
    }

    protected final Random random = new Random();

    protected void attemptUpload(final UploadData uploadData) {
        // Incremented before the attempt starts, so the first attempt is 1 when onGeneralFailure
        // compares it with MAX_UPLOAD_RETRIES.
        uploadData.attempt++;

        // Acquired only when not already held, so a retry that kept the lock does not acquire it a
        // second time.
        if(this.mWakeLock != null && !this.mWakeLock.isHeld()) {
            this.mWakeLock.acquire();
        }

        new UploadProgressListener() {

            @Override
            public void transferred(String s, long bytesTransferred, long totalBytes) {
                UploadService.notifyProgress(UploadService.this, uploadData, bytesTransferred, totalBytes);
            }
        };

        Object fileRef = uploadData.recordDataFile.document;

        // Nothing is sent unless the document is a File.
        if(fileRef instanceof File) {
            File file = (File) fileRef;

            synchronized (UploadService.class) {
                // Registers the id before the call exists, so that cancelUpload can still find it
                // and remove the upload from currentUploads.
                uploadIdsToCancelables.put(uploadData.uploadId, null);
            }
            // Null until the request is built, so the callbacks treat this attempt as not cancelled.
            uploadData.cancelable = null;
            uploadData.fileName = file.getName();
            FileUploadCallBack requestCallback = new FileUploadCallBack(uploadData);

            final Call<S3File> call = NetworkFileUtil.addTemporaryRecordFile(file, uploadData.appId, uploadData.tableId);
            // From here on cancelUpload cancels the request, and the callbacks see the attempt as
            // cancelled.
            uploadData.cancelable = new WriteOutCancelable() {
                @Override
                public void cancelWritingOut() {
                    call.cancel();
                }

                @Override
                public boolean wasCancelled() {
                    return call.isCanceled();
                }
            };
            synchronized (UploadService.class) {
                uploadIdsToCancelables.put(uploadData.uploadId, uploadData.cancelable);
            }
            // enqueue returns at once; the outcome arrives later through requestCallback.
            call.enqueue( requestCallback );
        }
    }






    ///////////////////////////////////////////////
    // Start Overridden IntentService methods section
    ///////////////////////////////////////////////
    @Override
    public void onCreate() {
        super.onCreate();

        // A partial wake lock keeps the CPU running during uploads while the screen may turn off;
        // the class name serves as its tag.
        this.mPowerManager = (PowerManager) getSystemService(POWER_SERVICE);
        this.mWakeLock = mPowerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, TAG);

        BaseDataInjector.getInstance().getAppComponent().inject( UploadService.this );
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(null == intent) {
            return;
        }

        String action = intent.getAction();

        // Only intents built by popNextUploadAndStart carry this action; the extra keys read below
        // must match the ones it writes.
        if (getActionUpload().equals(action) == false) {
            return;
        }

        UploadData uploadData = new UploadData();
        uploadData.uploadId = intent.getStringExtra("UPLOAD_ID");
        uploadData.appId = intent.getLongExtra("appId", 0);
        uploadData.tableId = intent.getLongExtra("tableId", 0);
        uploadData.recordDataFile = (RecordDataFile)intent.getSerializableExtra("RECORD_DATA_FILE");
        uploadData.lastPublishedProgress = 0;

        attemptUpload(uploadData);
    }

    ///////////////////////////////////////////////
    // End Overridden IntentService methods section
    ///////////////////////////////////////////////

    protected void releaseWakeLock() {
        if(this.mWakeLock != null && this.mWakeLock.isHeld()) {
            try {
                this.mWakeLock.release();
            }
            catch(RuntimeException e) {
                Timber.tag(TAG).d("wake lock wasn't happy about being released");
            }
        }
    }

    private void sleep(long timeInMillis) {
        try {
            Thread.sleep(timeInMillis);
        }
        catch (InterruptedException e) {
            // Restores the interrupt flag so that callers can still see the interruption.
            Thread.currentThread().interrupt();
        }
    }



    /**
     * Cancel upload id.
     *
     * @param uploadIdToCancel the upload id to cancel
     */
    public static synchronized void cancelUpload(String uploadIdToCancel) {
        // Ids that were never started are ignored, and so is an id whose upload succeeded, because
        // onSuccess removes its entry.
        if(!uploadIdsToCancelables.containsKey(uploadIdToCancel)) {
            return;
        }

        // A null value here means there is nothing to cancel yet.
        WriteOutCancelable cancelable = uploadIdsToCancelables.get(uploadIdToCancel);
        if(null != cancelable) {
            cancelable.cancelWritingOut();
        }

        // Frees the slot at once and starts the next pending request. The cancelled attempt's
        // failure callbacks then neither retry nor report an error.
        removeUploadAndKickOffNext(uploadIdToCancel);
    }

    protected static synchronized void popNextUploadAndStart() {
        try {
            // pop throws EmptyStackException on an empty stack, which the catch below treats as
            // nothing to do.
            UploadRequest uploadRequest = pendingRequests.pop();
            Context context;
            // A request whose context was collected is popped and dropped, and this call then
            // starts no other request.
            if(uploadRequest.getContext() != null) {
                context = uploadRequest.getContext();
            }

            else {
                // We no longer care about this upload & we don't have a context to restart it
                return;
            }

            // Counted as running before the service starts, so a following queueUpUpload sees the
            // slot as taken.
            currentUploads.add(uploadRequest);

            Intent intent = new Intent(context, UploadService.class);
            intent.setAction(getActionUpload());
            intent.putExtra("UPLOAD_ID", uploadRequest.getUploadId());
            intent.putExtra("appId", uploadRequest.getAppId());
            intent.putExtra("tableId", uploadRequest.getTableId());
            intent.putExtra("RECORD_DATA_FILE", uploadRequest.getRecordDataFile());

            // Each upload is a separate startService call. The IntentService handles these intents
            // one at a time on its worker thread, but each handler only enqueues its call and
            // returns.
            context.startService(intent);
        } catch (EmptyStackException ex) {
            // ignore - no pending uploads
        }
    }

    public static synchronized void queueUpUpload(final UploadRequest uploadRequest) {
        if(null == uploadRequest) {
            throw new IllegalArgumentException("Can't pass an empty upload request!");
        }

        // Throws for a file at or above the size limit, before anything is queued.
        uploadRequest.validate();

        pendingRequests.push(uploadRequest);

        // With MAX_SIMULTANEOUS_UPLOADS at 2: if one upload is running, this one starts at once.
        // If two are running, it waits on the stack until a completion, error or cancel calls
        // removeUploadAndKickOffNext.
        if (currentUploads.size() < MAX_SIMULTANEOUS_UPLOADS) {
            popNextUploadAndStart();
        }
    }

    protected static synchronized void removeUploadAndKickOffNext(String uploadId) {
        UploadRequest foundRequest = null;

        for(UploadRequest request: currentUploads) {
            if(request.getUploadId().equals(uploadId)) {
                foundRequest = request;
                break;
            }
        }

        if(null != foundRequest) {
            currentUploads.remove(foundRequest);
        }

        // Runs even when the id was not current, so each call may start one pending request.
        popNextUploadAndStart();
    }

    /**
     * The service sends with this action and UploadServiceListener filters on it, so both sides
     * must use the same string.
     */
    public static String getActionBroadcast() {
        return String.format("%s.%s", "com.mivenia.android", "upload.broadcast.status");
    }

    public static String getActionUpload() {
        return String.format("%s.%s", "com.mivenia.android", "service.action.upload");
    }

    static String getTag(UploadService us) {
        return us.TAG;
    }

    /**
     * Broadcasts the progress of an upload.
     *
     * @param us the service sending the broadcast
     * @param uploadData the upload in progress
     * @param transferred the number of bytes transferred so far
     * @param total the total number of bytes to transfer
     */
    static void notifyProgress(
            UploadService us,
            UploadData uploadData,
            long transferred,
            long total) {

        us.broadcastProgress( uploadData, transferred, total );
    }

    private void broadcastProgress(
            UploadData uploadData,
            long transferred,
            long total) {
        // A zero total would divide by zero below, so no progress is sent.
        if(total == 0) {
            Timber.tag(TAG).e("Total bytes for this upload are zero!!");
            return;
        }

        // Integer percentage: 512 of 2048 bytes gives 51200 / 2048 = 25.
        int progressPercentage = (int)(transferred * 100 / total);
        // Broadcasts only when the percentage rises, so there is at most one broadcast per
        // percentage point. 0 is never sent, since the last value starts at 0.
        if (progressPercentage <= uploadData.lastPublishedProgress) {
            return;
        }
        uploadData.lastPublishedProgress = (int)((double)progressPercentage);
        Intent intent = new Intent( getActionBroadcast() );
        intent.putExtra( "UPLOAD_ID", uploadData.uploadId );
        // Progress is sent with the pending status; the listener reads UPLOAD_PROGRESS only for
        // that status.
        intent.putExtra( "UPLOAD_STATUS", UploadRequest.STATUS_PENDING );
        intent.putExtra( "UPLOAD_PROGRESS", progressPercentage);

        sendLocalBroadcast(intent);
    }

    /**
     * Broadcasts that an upload has completed.
     *
     * @param us the service sending the broadcast
     * @param uploadData the upload that completed
     * @param s3File the S3 file the upload was stored as
     * @throws XVException if the S3 key or the file name is not set
     */
    static void notifyCompleted(
            UploadService us,
            UploadData uploadData,
            S3File s3File)
            throws XVException {
        us.broadcastCompleted(uploadData, s3File);
    }

    private void broadcastCompleted(UploadData uploadData, S3File s3File) throws XVException {
        // Both checks run before anything is broadcast, so a failure here leaves the upload
        // current and lets the caller treat it as a failed attempt.
        if(null == s3File || TextUtils.isEmpty(s3File.getIdentifier())) {
            throw new XVException("Temporary file upload completed, but AWS S3 key was not set.");
        }
        else if(TextUtils.isEmpty(uploadData.fileName)) {
            throw new XVException("Temporary file upload completed, but file name was not set.");
        }

        // The RecordData sent to the listener ties the field id and type to the uploaded file's
        // name, its S3 identifier and the upload time in milliseconds.
        RecordData recordData = new RecordData();
        recordData.id = uploadData.recordDataFile.fieldId;
        recordData.filename = uploadData.fileName;
        recordData.type = uploadData.recordDataFile.type;

        // identifier = the S3 location of the uploaded temporary file.
        recordData.identifier = s3File.getIdentifier();
        recordData.setLastUploadToS3InMillis(
                new Date().getTime()
        );
        Intent intent = new Intent(getActionBroadcast());
        intent.putExtra("UPLOAD_ID", uploadData.uploadId);
        intent.putExtra("UPLOAD_STATUS", UploadRequest.STATUS_COMPLETED);
        intent.putExtra("UPLOADED_TEMPORARY_FILE", recordData);

        sendLocalBroadcast(intent);
        // The broadcast goes out first; then the slot is freed and the next pending request
        // starts.
        removeUploadAndKickOffNext(uploadData.uploadId);
    }

    /**
     * Broadcasts an error that occurred during uploading.
     *
     * @param us the service sending the broadcast
     * @param uploadId the ID of the file that was being uploaded
     * @param exception the exception describing the error
     */
    static void notifyError(UploadService us, String uploadId, Exception exception) {
        us.broadcastError(uploadId, exception);
    }

    private void broadcastError(String uploadId, Exception exception) {
        Intent intent = new Intent(getActionBroadcast());
        intent.setAction(UploadService.getActionBroadcast());
        intent.putExtra("UPLOAD_ID", uploadId);
        intent.putExtra("UPLOAD_STATUS", UploadRequest.STATUS_ERROR);
        // The exception travels as a Serializable extra; the listener casts it back to Exception.
        intent.putExtra("UPLOAD_ERROR_EXCEPTION", exception);

        sendLocalBroadcast(intent);
        // Each reported error frees the upload's slot and starts the next pending request.
        removeUploadAndKickOffNext( uploadId );
    }

    static void sleepFor(UploadService us, long timeInMillis) {
        us.sleep( timeInMillis );
    }

    private void sendLocalBroadcast( Intent intent ) {
        // Local broadcasts stay inside the app process and reach only receivers registered through
        // LocalBroadcastManager, such as the one registered by
        // UploadServiceListener.registerActivity.
        LocalBroadcastManager.getInstance( UploadService.this ).sendBroadcast( intent );
    }
}
