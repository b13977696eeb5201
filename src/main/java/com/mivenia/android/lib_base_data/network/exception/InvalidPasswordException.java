/*
 * ApiNonFatalException subtype forwarding its detail message and API error code unchanged.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class InvalidPasswordException extends ApiNonFatalException {
    public InvalidPasswordException(String detailMessage, String code) {
        super(detailMessage, code);
    }
}
