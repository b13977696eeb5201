/*
 * APIException subtype whose constructors pass a message, and optionally a cause, straight up.
 */
package com.mivenia.android.lib_base_data.network.exception;

public class AppScriptException extends APIException {
    public AppScriptException(String message, Throwable t) {
        super(message, t);
    }

    public AppScriptException(String cause) {
        super(cause);
    }
}
