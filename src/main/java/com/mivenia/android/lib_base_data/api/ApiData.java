/*
 * Mutable holder for five Long ids (app, table, form, flow, flow step), a file path and a
 * String-to-Object data map. Every field may be null and can be replaced through its setter. The
 * second constructor builds the map by parsing a JSON object string with Gson, or leaves an empty
 * map when no string is given.
 */
package com.mivenia.android.lib_base_data.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class ApiData {
    private Long appId;
    private Long tableId;
    private Long formId;
    private Long flowId;
    private Long flowStepId;
    private String filePath;
    private Map<String, Object> dataMap;

    public ApiData(Long appId, Long tableId, Long formId, Long flowId, Long flowStepId, String filePath, Map<String, Object> dataMap) {
        this.appId = appId;
        this.tableId = tableId;
        this.formId = formId;
        this.flowId = flowId;
        this.flowStepId = flowStepId;
        this.filePath = filePath;
        this.dataMap = dataMap;
    }

    public ApiData(Long appId, Long tableId, Long formId, Long flowId, Long flowStepId, String filePath, String dataJsonString) {
        // Delegating with a fresh empty HashMap means a null JSON string leaves an empty map
        // rather than a null one.
        this(appId, tableId, formId, flowId, flowStepId, filePath, new HashMap<String, Object>());

        if (dataJsonString != null) {
            Gson gson = new Gson();
            // Gson replaces the placeholder map. With Gson's default Object handling, JSON numbers
            // come back as Double ({"count":3} gives 3.0) and nested objects come back as maps.
            // The JSON text null yields a null map, and malformed JSON throws JsonSyntaxException.
            dataMap = gson.fromJson(dataJsonString, new TypeToken<Map<String, Object>>() {
            }.getType());
        }
    }

    public Long getAppId() {
        return appId;
    }

    /**
     * Returns the stored map itself, not a copy, so changes the caller makes to it show up in this
     * object.
     */
    public Map<String, Object> getDataMap() {
        return dataMap;
    }

    public String getFilePath() {
        return filePath;
    }

    public Long getFlowId() {
        return flowId;
    }

    public Long getFlowStepId() {
        return flowStepId;
    }

    public Long getFormId() {
        return formId;
    }

    public Long getTableId() {
        return tableId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public void setDataMap(Map<String, Object> dataMap) {
        this.dataMap = dataMap;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setFlowId(Long flowId) {
        this.flowId = flowId;
    }

    public void setFlowStepId(Long flowStepId) {
        this.flowStepId = flowStepId;
    }

    public void setFormId(Long formId) {
        this.formId = formId;
    }

    public void setTableId(Long tableId) {
        this.tableId = tableId;
    }
}
