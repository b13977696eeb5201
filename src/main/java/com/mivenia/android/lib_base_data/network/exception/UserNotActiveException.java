/*
 * APIException subtype taking a message and, optionally, a cause; neither constructor attaches an
 * okhttp Response.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class UserNotActiveException extends APIException {

    public UserNotActiveException(String detailMessage) {
        super(detailMessage);
    }

    public UserNotActiveException(String detailMessage, Throwable throwable) {
        super(detailMessage,throwable);
    }

}
