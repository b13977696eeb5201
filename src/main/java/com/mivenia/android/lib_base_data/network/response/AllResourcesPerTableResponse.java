/*
 * Holds a table's id and name together with two arrays, forms and views, whose entries share the
 * TableResource shape. A TableResource can be built from app, table and resource ids alone,
 * leaving its other fields null. toString lists the table line, then every form, then every view.
 */
package com.mivenia.android.lib_base_data.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class AllResourcesPerTableResponse {
    public Long id;

    public String name;

    public static class TableResource {
        public Boolean createForm;
        public Long id;
        public Date created;
        public Date updated;
        public String logicalTableName;
        public Long tableId;
        public String name;
        public Boolean offline;
        /**
         * Maps the JSON key default, which is a Java keyword and so cannot be used as a field
         * name.
         */
        @SerializedName("default")
        public Boolean _default;
        public Long getAppId() {
            return appId;
        }

        public TableResource(Long appId, Long tableId, Long id) {
            this.appId = appId;
            this.tableId = tableId;
            this.id = id;
        }

        public void setAppId(Long appId) {
            this.appId = appId;
        }

        private Long appId;

        @Override
        public String toString() {
            return "Id: "+id+" Name: "+logicalTableName + " offline: "+offline;
        }
    }
    public TableResource[] forms;

    public TableResource[] views;

    @Override
    public String toString() {
        String str = "Id: "+id+" Name: "+name;
        for(TableResource table: forms){
            str += "\n"+table.toString();
        }
        // Views are printed after all forms, each on its own line.
        for(TableResource table: views){
            str += "\n"+table.toString();
        }
        return str;
    }
}
