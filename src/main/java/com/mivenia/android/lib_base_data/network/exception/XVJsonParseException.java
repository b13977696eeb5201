package com.mivenia.android.lib_base_data.network.exception;

/**
 * Unchecked, unlike the checked APIException family, so parse failures pass through methods
 * without a throws clause. Only the message and message-plus-cause forms exist.
 */
public class XVJsonParseException extends XVRuntimeException {
    /**
     * Constructs a new {@code XVJsonParseException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public XVJsonParseException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code XVJsonParseException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param cause         the cause of this exception.
     */
    public XVJsonParseException(String detailMessage, Throwable cause) {
        super(detailMessage, cause);
    }
}
