/*
 * Bundles lightweight id and name summaries of apps, tables, forms, views, dashboards and flows in
 * separate arrays. A form or view can belong to several apps: getAppIds returns the stored list,
 * or falls back to a one-element list built from the single appId. getFormById and getViewById
 * scan their arrays in order and return the first entry whose id matches, or null if none does.
 * Every nested class is a non-static inner class, so each instance is tied to an enclosing
 * MinimalResourceResponse.
 */
package com.mivenia.android.lib_base_data.network.response;

import java.util.Arrays;
import java.util.List;

public class MinimalResourceResponse {
    public class MinimalAppResponse {
        public Long id;
        public String name;
    }
    public MinimalAppResponse[] apps;

    public class MinimalTableResponse{
        public Long id;
        public Long appId;
        public String name;
        public List<Long> appIds;
    }
    public MinimalTableResponse[] tables;

    public class MinimalFormResponse{
        public Long id;
        public Long appId;
        private List<Long> appIds;

        public List<Long> getAppIds() {
            // With appIds null and appId 7 this returns [7]. If appId is also null, it returns a
            // list holding one null.
            return appIds!=null?appIds: Arrays.asList(appId);
        }

        public void setAppIds(List<Long> appIds) {
            this.appIds = appIds;
        }

        public Long tableId;
        public String name;
        public Boolean createForm;
    }
    public MinimalFormResponse[] forms;

    public MinimalFormResponse getFormById(Long id){
        for (MinimalFormResponse form: forms) {
            // form.id must be non-null. equals compares Long values, so two distinct Long objects
            // both holding 5 match.
            if(form.id.equals(id)){
                return form;
            }
        }
        return null;
    }

    public class MinimalViewResponse{
        public Long id;
        public Long appId;
        private List<Long> appIds;
        public Long tableId;
        public String name;

        public List<Long> getAppIds() {
            return appIds!=null?appIds:Arrays.asList(appId);
        }

        public void setAppIds(List<Long> appIds) {
            this.appIds = appIds;
        }
    }
    public MinimalViewResponse getViewById(Long id){
        for (MinimalViewResponse view: views) {
            if(view.id.equals(id)){
                return view;
            }
        }
        return null;
    }
    public MinimalViewResponse[] views;

    public class MinimalDashboardResponse{
        public Long id;
        public Long appId;
        public String name;
    }
    public MinimalDashboardResponse[] dashboards;

    public class MinimalFlowResponse{
        public Long id;
        public Long appId;
        public String name;
        public Long getAppId() {
            return appId;
        }

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
    public MinimalFlowResponse[] flows;
}
