/*
 * Read-only record linking a task string to a table, a create form id, an enabled flag and a list
 * of DesignatedFieldResponse entries. It has only getters, and no code here assigns the private
 * fields.
 */
package com.mivenia.android.lib_base_data.network.response;

import java.util.List;

public class DesignatedTableResponse {

    private Long id;
    private String task;
    private Long tableId;
    private Long createFormId;
    private List<DesignatedFieldResponse> fields;
    private Boolean enabled;

    public Long getCreateFormId() {
        return createFormId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public List<DesignatedFieldResponse> getFields() {
        return fields;
    }

    public Long getId() {
        return id;
    }

    public Long getTableId() {
        return tableId;
    }

    public String getTask() {
        return task;
    }
}
