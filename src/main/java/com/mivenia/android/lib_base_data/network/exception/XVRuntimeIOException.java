package com.mivenia.android.lib_base_data.network.exception;

/**
 * Unchecked form for I/O failures. It can cross interfaces that do not declare IOException, and a
 * catch of IOException does not catch it.
 */
public class XVRuntimeIOException extends XVRuntimeException {
    /**
     * Constructs a new {@code XVRuntimeIOException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public XVRuntimeIOException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code XVRuntimeIOException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param cause         the cause of this exception.
     */
    public XVRuntimeIOException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }

    /**
     * Constructs a new {@code XVRuntimeIOException} with the current stack trace, and the
     * specified cause.
     *
     * @param cause the cause of this exception.
     */
    public XVRuntimeIOException(Throwable cause) {
        // With only a cause, the message becomes cause.toString(), or null when the cause is null.
        super(cause);
    }
}
