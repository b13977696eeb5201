/*
 * An XVAuthException subtype with no extra state; catching it apart from its parent lets callers
 * single out this case, and all four constructors mirror the parent's.
 */
package com.mivenia.android.lib_base_data.network.exception.auth;

import okhttp3.Response;

public class XVUserRecoverableAuthException extends XVAuthException {
    public XVUserRecoverableAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public XVUserRecoverableAuthException(Throwable cause) {
        super(cause);
    }

    public XVUserRecoverableAuthException(String diagnosticMessage) {
        super(diagnosticMessage);
    }

    /**
     * Carries the OkHttp response and its already-read body text up to APIException.
     */
    public XVUserRecoverableAuthException(Response response, String body) {
        super(response, body);
    }
}
