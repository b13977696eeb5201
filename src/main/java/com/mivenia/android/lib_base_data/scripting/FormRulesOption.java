/*
 * Ordered list of form rules that can be copied with every "applyFilter" rule dropped, and written
 * out as JSON by Gson.
 */
package com.mivenia.android.lib_base_data.scripting;

import com.google.gson.GsonBuilder;

import java.util.LinkedList;

public class FormRulesOption extends LinkedList<FormRuleOption> {

    public FormRulesOption removeFilters() {
        FormRulesOption result = new FormRulesOption();
        for (FormRuleOption option : this) {
            // Each rule needs a non-null type or equals throws; the receiving list itself is left
            // unchanged.
            if (!option.getType().equals("applyFilter")) {
                result.add(option);
            }
        }

        return result;
    }

    public String toJson() {
        // serializeNulls keeps null condition or settings fields in the output as explicit nulls.
        return new GsonBuilder().serializeNulls().create().toJson(this);
    }
}
