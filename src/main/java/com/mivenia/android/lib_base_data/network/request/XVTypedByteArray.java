/*
 * Cancelable upload wrapper for a byte array that keeps the given progress listener and a cancel
 * flag, which cancelWritingOut sets and wasCancelled reads.
 */
package com.mivenia.android.lib_base_data.network.request;

import com.mivenia.android.lib_base_data.network.UploadProgressListener;

public class XVTypedByteArray implements WriteOutCancelable {

    private static final int CHUNK_SIZE = 1024;

    private final UploadProgressListener mProgressListener;

    /**
     * Starts false and only ever becomes true; nothing here resets it.
     */
    private boolean shouldCancel = false;

    public XVTypedByteArray(String name, byte[] bytes, UploadProgressListener progressListener) {
        mProgressListener = progressListener;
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
