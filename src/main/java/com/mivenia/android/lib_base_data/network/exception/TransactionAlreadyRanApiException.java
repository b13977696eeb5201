/*
 * ApiNonFatalException subtype that forwards its detail message and API error code unchanged.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class TransactionAlreadyRanApiException extends ApiNonFatalException {
    public TransactionAlreadyRanApiException(String detailMessage, String code) {
        super(detailMessage, code);
    }
}
