/*
 * Unchecked I/O-style failure for an HTTP request that can also carry the server's error body text
 * beside the usual message and cause.
 */
package com.mivenia.android.lib_base_data.network.exception.network;

import com.mivenia.android.lib_base_data.network.exception.XVRuntimeIOException;

public class XVHttpReqestException extends XVRuntimeIOException {

    /**
     * Raw error body text; stays null when a constructor without an errorBody argument is used.
     */
    private String errorBody;

    public XVHttpReqestException(String message) {
        super(message);
    }

    public XVHttpReqestException(String message, String errorBody) {
        super(message);
        this.errorBody = errorBody;
    }

    public XVHttpReqestException(String message, Throwable cause) {
        super(message, cause);
    }

    public XVHttpReqestException(String message, Throwable cause, String errorBody) {
        super(message, cause);
        this.errorBody = errorBody;
    }

    public XVHttpReqestException(Throwable cause) {
        super(cause);
    }

    public String getErrorBody() { return errorBody; }
}
