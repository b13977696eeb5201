/*
 * Cancelable upload wrapper for a file that keeps the given progress listener, an upload id and a
 * cancel flag. cancelWritingOut sets the flag and wasCancelled reports it.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.mivenia.android.lib_base_data.network.UploadProgressListener;

import java.io.File;

public class XVTypedFile implements WriteOutCancelable {

    private static final int BUFFER_SIZE = 4096;

    private final UploadProgressListener mProgressListener;

    /**
     * Protected, so subclasses and classes in this package can read the id passed to the
     * constructor.
     */
    protected String uploadId;

    /**
     * Goes from false to true once cancelWritingOut is called and is never cleared here.
     */
    private boolean shouldCancel = false;

    public XVTypedFile(String mimeType, File file, UploadProgressListener progressListener, String uploadId) {
        mProgressListener = progressListener;
        this.uploadId = uploadId;
    }

    @Override
    public void cancelWritingOut() {
        shouldCancel = true;
    }

    @Override
    public boolean wasCancelled() {
        return shouldCancel;
    }

}
