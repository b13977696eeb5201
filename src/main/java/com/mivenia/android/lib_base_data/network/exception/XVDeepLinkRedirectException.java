/*
 * A plain IOException carrying only a message; it does not extend APIException.
 */
package com.mivenia.android.lib_base_data.network.exception;

import java.io.IOException;

public class XVDeepLinkRedirectException extends IOException {
    public XVDeepLinkRedirectException(String msg) {
        super(msg);
    }
}
