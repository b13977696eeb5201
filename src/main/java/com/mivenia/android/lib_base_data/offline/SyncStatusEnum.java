/*
 * Fixed set of sync states, each pairing a stored name with a string resource used for display.
 */
package com.mivenia.android.lib_base_data.offline;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.mivenia.android.lib_base_data.R;

public enum SyncStatusEnum {
    /**
     * Gson writes and reads these names rather than the constant names, and they match statusName.
     */
    @SerializedName("synch_status_Synched")
    SYNCH_SUCCESSFUL("synch_status_Synched", R.string.sync_status_synced),
    @SerializedName("synch_status_failed")
    SYNCH_FAILED("synch_status_failed", R.string.sync_status_failed),
    @SerializedName("synch_status_pending")
    SYNCH_PENDING("synch_status_pending", R.string.sync_status_pending),
    @SerializedName("synch_status_started")
    SYNCH_STARTED("synch_status_started", R.string.sync_status_started);

    public int statusStringId;
    public String statusName;

    SyncStatusEnum(String statusName, int statusStringId) {
        this.statusStringId = statusStringId;
        this.statusName = statusName;
    }

    /**
     * Matches statusName ignoring case, so "SYNCH_STATUS_FAILED" gives SYNCH_FAILED; unknown or
     * null input returns null.
     */
    public static SyncStatusEnum getSyncStatus(String statusName) {
        SyncStatusEnum[] values = values();
        for (SyncStatusEnum status : values) {
            if (status.getName().equalsIgnoreCase(statusName)) {
                return status;
            }
        }
        return null;
    }

    /**
     * The label is resolved through the application context.
     */
    public String getLabel(Context context) {
        return context.getApplicationContext().getString(statusStringId);
    }

    public String getName() {
        return statusName;
    }

    /**
     * Returns statusName, not the constant name, so valueOf(toString()) fails; use getSyncStatus
     * to map back.
     */
    @Override
    public String toString() {
        return getName();
    }
}
