package com.mivenia.android.lib_base_data.network;

/**
 * Progress is written over total, so callers that divide must guard against a total of zero.
 */
public interface UploadProgressListener {
    /**
     * Reports the progress of an upload.
     */
    void transferred(String srcPath, long written, long total);
}
