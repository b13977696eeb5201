/*
 * Holds a table's id and name with an array of form entries, each describing one form bound to
 * that table. toString renders the table line followed by one line per form.
 */
package com.mivenia.android.lib_base_data.network.response;

import java.util.Date;

public class AllFormsPerTableResponse {
    public Long id;

    public String name;

    public static class AllFormForm {
        public Boolean createForm;
        public Long id;
        public Date created;
        public Date updated;
        public String logicalTableName;
        public Long tableId;
        public String name;
        public Boolean offline;

        public Long getAppId() {
            return appId;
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
    public AllFormForm[] forms;

    @Override
    public String toString() {
        String str = "Id: "+id+" Name: "+name;
        // Appends each form on its own line, so a table with two forms yields three lines.
        for(AllFormForm form: forms){
            str += "\n"+form.toString();
        }
        return str;
    }
}
