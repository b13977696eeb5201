package com.mivenia.android.lib_base_ui.service.scripting;

/**
 * Rules attached to a field, such as whether a filter is applied.
 */
public class FormRules {

    /**
     * Package-private so code in this package can set it; defaults to false.
     */
    boolean applyFilter = false;

    public boolean isApplyFilter() {
        return applyFilter;
    }

}
