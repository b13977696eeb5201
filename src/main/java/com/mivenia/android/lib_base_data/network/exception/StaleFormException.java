/*
 * StaleResourceException subtype forwarding its detail message and API error code unchanged.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class StaleFormException extends StaleResourceException {
    public StaleFormException(String detailMessage, String code) {
        super(detailMessage, code);
    }
}
