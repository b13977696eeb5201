/*
 * Authentication failure in the API exception hierarchy; every constructor hands its arguments
 * unchanged to APIException.
 */
package com.mivenia.android.lib_base_data.network.exception.auth;

import com.mivenia.android.lib_base_data.network.exception.APIException;

import okhttp3.Response;

public class XVAuthException extends APIException {
    public XVAuthException(String message, Throwable cause) {
        super(message, cause);
    }

    public XVAuthException(Throwable cause) {
        super(cause);
    }

    public XVAuthException(String diagnosticMessage) {
        super(diagnosticMessage);
    }

    /**
     * Builds the exception from an OkHttp response together with body text the caller has already
     * read.
     */
    public XVAuthException(Response response, String body) {
        super(response, body);
    }
}
