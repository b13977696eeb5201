/*
 * ApiNonFatalException subtype that forwards its detail message and API error code unchanged.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class ForeignKeyConstraintApiException extends ApiNonFatalException {
    public ForeignKeyConstraintApiException(String detailMessage, String code) {
        super(detailMessage, code);
    }
}
