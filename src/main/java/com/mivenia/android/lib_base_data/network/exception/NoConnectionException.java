/*
 * APIException subtype whose four constructors forward a message, a cause or both to APIException.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class NoConnectionException extends APIException {
    public NoConnectionException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public NoConnectionException(Throwable throwable) {
        super(throwable);
    }

    public NoConnectionException(String detailedMessage) {
        super(detailedMessage);
    }

    /**
     * The no-argument form supplies the fixed message "No connection".
     */
    public NoConnectionException() {
        super("No connection");
    }
}
