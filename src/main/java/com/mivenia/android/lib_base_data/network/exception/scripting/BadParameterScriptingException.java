/*
 * FormScriptingException subtype; its own code field hides the parent's, and getCode returns this
 * one, which no shown constructor sets.
 */
package com.mivenia.android.lib_base_data.network.exception.scripting;

public class BadParameterScriptingException extends FormScriptingException {

    protected String code;

    public BadParameterScriptingException(String message) {
        super(message);
    }

    @Override
    public String getCode() {
        return code;
    }
}
