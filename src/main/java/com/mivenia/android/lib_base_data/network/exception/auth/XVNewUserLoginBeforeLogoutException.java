/*
 * An XVAuthException subtype that adds no state or behaviour, so callers can catch it apart from
 * other auth failures; it lacks the Response-based constructor its parent has.
 */
package com.mivenia.android.lib_base_data.network.exception.auth;

public class XVNewUserLoginBeforeLogoutException extends XVAuthException {
    public XVNewUserLoginBeforeLogoutException(String message, Throwable cause) {
        super(message, cause);
    }

    public XVNewUserLoginBeforeLogoutException(Throwable cause) {
        super(cause);
    }

    public XVNewUserLoginBeforeLogoutException(String diagnosticMessage) {
        super(diagnosticMessage);
    }
}
