/*
 * Extends Android's NetworkErrorException rather than APIException or IOException, so handlers
 * catching only those types miss it.
 */
package com.mivenia.android.lib_base_data.network.exception;

import android.accounts.NetworkErrorException;

public class RequestTimeOutException extends NetworkErrorException {
    public RequestTimeOutException(String message, Throwable t) {
        super(message,t);
    }

    public RequestTimeOutException(Throwable t) {
        super(t);
    }

}
