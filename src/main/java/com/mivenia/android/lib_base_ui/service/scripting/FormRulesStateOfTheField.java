/*
 * Holds one field's rule state as independent properties with plain getters and setters; no setter
 * checks or changes any other property. A new instance is visible, not required and not a filter
 * source, while its filter, dynamic filter view id and rules stay null until set.
 */
package com.mivenia.android.lib_base_ui.service.scripting;

import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest;

/**
 * Represents the entire state of a field, including its visibility, required values, dynamic assignment,
 * and ability to set filters.
 */
public class FormRulesStateOfTheField {

    protected boolean isVisible = true;
    protected boolean isRequired = false;
    /**
     * Boxed Long, so it stays null until set, and unboxing it unchecked would throw.
     */
    protected Long dynamicFilterValueViewId;
    protected FilterGroupRequest filter;
    protected boolean isFilterSource = false;
    /**
     * Null until setRules is called, so callers of getRules must handle null.
     */
    protected FormRules rules;

    public Long getDynamicFilterValueViewId() {
        return dynamicFilterValueViewId;
    }

    public FilterGroupRequest getFilter() {
        return filter;
    }

    public FormRules getRules() {
        return rules;
    }

    public boolean isFilterSource() {
        return isFilterSource;
    }

    public boolean isRequired() {
        return isRequired;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void setDynamicFilterValueViewId(Long dynamicFilterValueViewId) {
        this.dynamicFilterValueViewId = dynamicFilterValueViewId;
    }

    public void setFilter(FilterGroupRequest filter) {
        this.filter = filter;
    }

    public void setFilterSource(boolean filterSource) {
        isFilterSource = filterSource;
    }

    public void setRequired(boolean required) {
        isRequired = required;
    }

    public void setRules(FormRules rules) {
        this.rules = rules;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

}
