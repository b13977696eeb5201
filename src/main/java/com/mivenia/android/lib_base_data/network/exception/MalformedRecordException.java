package com.mivenia.android.lib_base_data.network.exception;

/**
 * Checked, an IOException through APIException. No constructor takes a Response, so getResponse
 * returns null.
 */
public class MalformedRecordException extends APIException {
    /**
     * Constructs a new {@code MalformedRecordException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public MalformedRecordException(String detailMessage) {
        super(detailMessage);
    }


    public MalformedRecordException(String message, Throwable throwable) {
        super(message,throwable);
    }
}
