/*
 * Records an OfflineRecord's sort position within a view of an app as a Realm object, so records
 * can be listed in a stored order per view.
 */
package com.mivenia.android.lib_base_data.persistence.model.realm;

import io.realm.RealmObject;

public class OfflineRecordViewOrder extends RealmObject {

    /**
     * Property name of the order field.
     */
    public static final String COLUMN_NAME_ORDER = "order";
    private Long viewId;
    private Long appId;
    private long order;
    /**
     * The constructor takes this record last, after appId, which differs from the order the fields
     * are declared in.
     */
    private OfflineRecord offlineRecord;

    public OfflineRecordViewOrder() {
    }

    public OfflineRecordViewOrder(Long viewId, long order, Long appId, OfflineRecord offlineRecord) {
        this.viewId = viewId;
        this.order = order;
        this.appId = appId;
        this.offlineRecord = offlineRecord;
    }

    public Long getViewId() {
        return viewId;
    }

    public void setViewId(Long viewId) {
        this.viewId = viewId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public long getOrder() {
        return order;
    }

    public void setOrder(long order) {
        this.order = order;
    }

    public OfflineRecord getOfflineRecord() {
        return offlineRecord;
    }

    public void setOfflineRecord(OfflineRecord offlineRecord) {
        this.offlineRecord = offlineRecord;
    }
}
