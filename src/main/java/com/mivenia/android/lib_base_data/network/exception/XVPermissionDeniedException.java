/*
 * APIException subtype. Only the Response constructor keeps the okhttp Response, so getResponse
 * returns null after the other two.
 */
package com.mivenia.android.lib_base_data.network.exception;

import okhttp3.Response;

public class XVPermissionDeniedException extends APIException {

    public XVPermissionDeniedException(String message, Throwable t) {
        super(message, t);
    }

    public XVPermissionDeniedException(String s) {
        super(s);
    }

    public XVPermissionDeniedException(Response response, String msg) {
        super(response, msg);
    }
}
