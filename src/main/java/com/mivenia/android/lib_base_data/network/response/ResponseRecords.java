/*
 * Carries a list of Record objects together with the view, app and table ids they belong to. The
 * JSON key id maps to viewId.
 */
package com.mivenia.android.lib_base_data.network.response;

import com.google.gson.annotations.SerializedName;
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record;

import java.util.List;

public class ResponseRecords {

    @SerializedName("id")
    public long viewId;
    public long appId;
    public long tableId;

    public ResponseRecords(List<Record> recordList) {
        this.records = recordList;
    }

    public ResponseRecords(){
    }

    /**
     * Stays null after the no-arg constructor until setRecords is called or the field is filled
     * from outside.
     */
    private List<Record> records;

    public List<Record> getRecordList() {
        return records;
    }

    public void setRecords(List<Record> records) {
        this.records = records;
    }
}
