/*
 * FormScriptingException subtype whose code field hides the parent's; the overriding getCode reads
 * the subclass field, which the constructor leaves null.
 */
package com.mivenia.android.lib_base_data.network.exception.scripting;

public class FieldDoesntExistScriptingException extends FormScriptingException {

    protected String code;

    public FieldDoesntExistScriptingException(String message) {
        super(message);
    }

    @Override
    public String getCode() {
        return code;
    }
}
