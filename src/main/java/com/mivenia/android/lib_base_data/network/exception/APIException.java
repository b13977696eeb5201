/*
 * IOException for API failures that can carry the okhttp Response behind the failure. Only the
 * Response constructor sets it, so getResponse returns null for the other three.
 */
package com.mivenia.android.lib_base_data.network.exception;

import java.io.IOException;

import okhttp3.Response;

/**
 * OK HTTP has a response
 */
public class APIException extends IOException {
    private Response response = null;

    public APIException(String cause) {
        super(cause);
    }

    public APIException(String message, Throwable cause) {
        super(message, cause);
    }

    public APIException(Throwable cause) {
        super(cause);
    }

    public APIException(Response response, String msg) {
        super(msg);
        this.response = response;
    }


    public Response getResponse() {
        return response;
    }


}
