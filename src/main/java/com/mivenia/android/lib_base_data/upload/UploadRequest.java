/*
 * Holds one file upload's identity, its target app and table, the file to send and its live state.
 * UploadService.queueUpUpload calls validate before queueing, then reads the ids, file and context
 * to start the service. UploadServiceListener updates the status, progress, uploaded RecordData
 * and any exception from broadcasts. The context is held weakly, so a request whose context has
 * been collected is dropped when it reaches the front of the queue.
 */
package com.mivenia.android.lib_base_data.upload;

import android.content.Context;
import android.graphics.Bitmap;

import com.mivenia.android.lib_base_data.R;
import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;
import com.mivenia.android.lib_base_data.network.request.RecordDataFile;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.ref.WeakReference;
import java.util.UUID;

import javax.inject.Inject;

import static com.mivenia.android.lib_base_data.util.ConstantsKt.MAX_FILE_UPLOAD_SIZE_IN_BYTES;

public class UploadRequest {

    /**
     * Status codes carried in the UPLOAD_STATUS broadcast extra and stored by setStatus; the
     * listener's switch acts on the pending, completed and error values.
     */
    public final static int STATUS_PENDING = 0;
    public final static int STATUS_COMPLETED = 1;
    public final static int STATUS_RETRY = 2;
    public final static int STATUS_ERROR = 3;

    @Retention(RetentionPolicy.SOURCE)
    public @interface UploadStatus{}

    /**
     * Random UUID set once in the constructor; it is the key in the service's cancel map and in
     * the listener's request map, and every broadcast carries it.
     */
    private final String mUploadId;
    private Long mAppId;
    private Long mTableId;
    private int status = STATUS_PENDING;
    private int progress;
    private RecordData temporaryFileRecordData;
    private RecordDataFile mFileToUpload;
    private Exception uploadException;
    /**
     * Held weakly so that a queued request does not keep its caller's context alive; getContext
     * can therefore return null.
     */
    private WeakReference<Context> mContext;

    @Inject
    public UploadRequest(
            Context context,
            Long appId,
            Long tableId,
            RecordDataFile fileData ) {

        mUploadId = UUID.randomUUID().toString();
        mContext = new WeakReference<>( context );
        mAppId = appId;
        mTableId = tableId;
        mFileToUpload = fileData;
    }

    @Override
    public String toString() {
        return String.format(
                "field: %s, Upload Id: %s, File: %s:, Progress: %d",
                mFileToUpload.fieldName,
                mUploadId,
                mFileToUpload.document,
                progress
        );
    }


    public void validate() {
        Object inputFile = mFileToUpload.document;
        boolean maxTemporaryFileSizeNotExceeded;

        if( inputFile instanceof Bitmap ) {
            Bitmap inputBitmap = (Bitmap) inputFile;

            // Measures the bitmap's in-memory allocation, not an encoded size; the comparison is
            // strict, so a size exactly equal to MAX_FILE_UPLOAD_SIZE_IN_BYTES fails.
            maxTemporaryFileSizeNotExceeded = (inputBitmap.getAllocationByteCount() < MAX_FILE_UPLOAD_SIZE_IN_BYTES);
        }
        else if( inputFile instanceof File ) {
            File inputFIle = (File) inputFile;

            maxTemporaryFileSizeNotExceeded = (inputFIle.length() < MAX_FILE_UPLOAD_SIZE_IN_BYTES);
        }
        else {
            // Anything that is neither a bitmap nor a file cannot be uploaded
            maxTemporaryFileSizeNotExceeded = false;
        }

        // The message names the field: from the string resource, with fieldName as its format
        // argument, while the context is alive, and from the fixed English text otherwise. The
        // unchecked exception propagates out of queueUpUpload before the request is pushed.
        if( !maxTemporaryFileSizeNotExceeded ) {
            if( mContext.get() != null ) {
                Context context = mContext.get();
                String message = context.getString(R.string.error_max_file_size);

                throw new XVRuntimeException(
                        String.format(
                                message,
                                mFileToUpload.fieldName
                        )
                );
            }
            else {
                throw new XVRuntimeException(
                        String.format(
                                "The file %1$s could not be uploaded because it is larger than the max allowed file size.",
                                mFileToUpload.fieldName
                        )
                );
            }
        }
    }

    public Long getAppId() {
        return mAppId;
    }

    public Context getContext() {
        return mContext.get();
    }

    public int getProgress() {
        return progress;
    }

    public RecordDataFile getRecordDataFile() {
        return mFileToUpload;
    }

    public int getStatus() {
        return status;
    }

    public Long getTableId() {
        return mTableId;
    }

    public RecordData getTemporaryFileRecordData() {
        return temporaryFileRecordData;
    }

    public Exception getUploadException() {
        return uploadException;
    }

    public String getUploadId() {
        return mUploadId;
    }

    public void setProgress( int progress ) {
        this.progress = progress;
    }

    public void setStatus( @UploadStatus int status ) {
        this.status = status;
    }

    public void setTemporaryFileRecordData( RecordData recordData ) {
        this.temporaryFileRecordData = recordData;
    }

    public void setUploadException( Exception exception ) {
        this.uploadException = exception;
    }
}
