/*
 * Mutable holder for one form rule: a string type plus untyped condition and settings objects,
 * read and written through plain getters and setters, and serialised by Gson in FormRulesOption.
 */
package com.mivenia.android.lib_base_data.scripting;

public class FormRuleOption {

    private String type;
    private Object condition;
    private Object settings;

    public Object getCondition() {
        return condition;
    }

    public Object getSettings() {
        return settings;
    }

    public String getType() {
        return type;
    }

    public void setCondition(Object condition) {
        this.condition = condition;
    }

    public void setSettings(Object settings) {
        this.settings = settings;
    }

    public void setType(String type) {
        this.type = type;
    }
}
