/*
 * ApiNonFatalException subtype that only forwards its detail message and API error code.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class EmptyRequiredFieldException extends ApiNonFatalException {

    public EmptyRequiredFieldException(String detailMessage, String code) {
        super(detailMessage, code);
    }
}
