package com.mivenia.android.lib_base_data.network;

import java.net.HttpURLConnection;

/**
 * Extend and extract the status codes from {@link HttpURLConnection}
 */
public abstract class ResponseStatus extends HttpURLConnection {

    /**
     * Status code signalling a version mismatch
     */
    public static final int VERSION_MISMATCH_CODE = 410;

    /**
     * Passes a null URL to the superclass; this abstract class is used for its status code
     * constants.
     */
    public ResponseStatus() {
        super(null);
    }
}
