package com.mivenia.android.lib_base_ui.service.scripting;

/**
 * The state of one flow variable as the script engine reports it: its identifier (the display
 * text for record and user values) and its value, which is whatever the script holds (a string,
 * a number, or a map such as a location).
 */
public class VariableState {

    protected String identifier;
    protected Object value;

    public String getIdentifier() {
        return identifier;
    }

    public Object getValue() {
        return value;
    }
}
