/*
 * Abstract unchecked base for form scripting errors that exposes an optional code; the constructor
 * sets only the message, so code stays null until assigned.
 */
package com.mivenia.android.lib_base_data.network.exception.scripting;

import com.mivenia.android.lib_base_data.network.exception.XVRuntimeException;

public abstract class FormScriptingException extends XVRuntimeException {

    protected String code;

    public FormScriptingException(String message) {
        super(message);
    }

    public String getCode() {
        return code;
    }
}
