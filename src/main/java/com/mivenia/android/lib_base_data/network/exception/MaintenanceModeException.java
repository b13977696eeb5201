package com.mivenia.android.lib_base_data.network.exception;

/**
 * Checked, an IOException through APIException, so it can leave methods that declare only
 * IOException.
 */
public class MaintenanceModeException extends APIException {

    /**
     * Constructs a new {@code MaintenanceModeException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public MaintenanceModeException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code MaintenanceModeException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     * @param throwable     the cause of this exception.
     */
    public MaintenanceModeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    /**
     * Uses a fixed message. Code that compares message text must use this exact string.
     */
    public MaintenanceModeException() {
        this("Mainteance Mode");
    }
}
