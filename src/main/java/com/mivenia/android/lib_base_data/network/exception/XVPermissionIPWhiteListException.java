/*
 * APIException subtype with message-only and message-plus-cause constructors, so getResponse
 * always returns null.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class XVPermissionIPWhiteListException extends APIException {
    public XVPermissionIPWhiteListException(String message, Throwable t) {
        super(message, t);
    }

    public XVPermissionIPWhiteListException(String s) {
        super(s);
    }
}
