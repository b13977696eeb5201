package com.mivenia.android.lib_base_data.network.exception;

import com.mivenia.android.lib_base_data.network.exception.auth.XVAuthException;

/**
 * Password-expiry form of XVAuthException. Every constructor forwards its arguments unchanged, so
 * message, cause and stack trace behave exactly as in the superclass.
 */
public class ExpiredPasswordException extends XVAuthException {
    /**
     * Constructs a new {@code ExpiredPasswordException} with the current stack trace
     * and the specified detail message.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ExpiredPasswordException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * Constructs a new {@code ExpiredPasswordException} with the current stack trace,
     * the specified detail message and the specified cause.
     *
     * @param detailMessage the detail message for this exception.
     */
    public ExpiredPasswordException(String detailMessage, Throwable t) {
        super(detailMessage, t);
    }

    /**
     * Constructs a new {@code ExpiredPasswordException} with the current stack trace and the
     * specified cause.
     *
     * @param throwable the cause of this exception.
     */
    public ExpiredPasswordException(Throwable throwable) {
        super(throwable);
    }
}
