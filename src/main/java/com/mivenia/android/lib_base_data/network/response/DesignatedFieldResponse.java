/*
 * Read-only pair of a field meta id and a string tag, exposed through getters only.
 */
package com.mivenia.android.lib_base_data.network.response;

public class DesignatedFieldResponse {
    private Long fieldMetaId;
    private String tag;

    public Long getFieldMetaId() {
        return fieldMetaId;
    }

    public String getTag() {
        return tag;
    }

}
