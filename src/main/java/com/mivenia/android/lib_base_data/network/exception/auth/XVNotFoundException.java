/*
 * Extends APIException directly rather than XVAuthException, so handlers catching XVAuthException
 * do not catch it; it offers only message and message-with-cause constructors.
 */
package com.mivenia.android.lib_base_data.network.exception.auth;

import com.mivenia.android.lib_base_data.network.exception.APIException;

public class XVNotFoundException extends APIException {
    public XVNotFoundException(String message, Throwable cause) {
        super(message, cause);
    }

    public XVNotFoundException(String diagnosticMessage) {
        super(diagnosticMessage);
    }
}
