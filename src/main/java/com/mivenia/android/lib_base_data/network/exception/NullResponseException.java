package com.mivenia.android.lib_base_data.network.exception;

/**
 * Unchecked, so methods throwing it need no throws clause, and a catch of APIException or
 * IOException does not catch it.
 */
public class NullResponseException extends XVRuntimeException {

    /**
     * Constructs a new {@code NullResponseException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage should the msg to be displayed
     */
    public NullResponseException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code NullResponseException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param cause         the cause of this exception.
     */
    public NullResponseException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    /**
     * Constructs a new {@code NullResponseException} with the current stack trace
     * and the specified cause.
     *
     * @param cause         the detail message and cause for this exception.
     */
    public NullResponseException(Throwable cause) {
        // With only a cause, the message becomes cause.toString(), or null when the cause is null.
        super(cause);
    }
}
