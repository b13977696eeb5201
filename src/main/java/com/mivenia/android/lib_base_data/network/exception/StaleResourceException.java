/*
 * ApiNonFatalException subtype and shared parent of StaleFormException and StaleRecordException;
 * it forwards message and code.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class StaleResourceException extends ApiNonFatalException {
    public StaleResourceException(String detailMessage, String code) {
        super(detailMessage, code);
    }
}
