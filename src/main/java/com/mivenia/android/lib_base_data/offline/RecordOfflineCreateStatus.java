/*
 * Lists the stages a record created offline goes through, from its first save through syncing to
 * success or failure, and pairs each stage with a string resource for display.
 */
package com.mivenia.android.lib_base_data.offline;

import android.content.Context;

import com.mivenia.android.lib_base_data.R;

/**
 * The current state of offline syncing
 */
public enum RecordOfflineCreateStatus {
    FIRST_ATTEMPT_TO_SAVE(R.string.record_pending_status_FIRST_ATTEMPT_TO_SAVE),
    DRAFT_YET_TO_SAVE(R.string.record_pending_status_YET_TO_SAVE),
    YET_TO_SYNC(R.string.record_pending_status_YET_TO_SYNC),
    YET_SYNC_PENDING_PARENT(R.string.record_pending_status_YET_TO_SYNC_PENDING_PARENT),
    SYNC_IN_PROGRESS(R.string.record_pending_status_SYNC_IN_PROGRESS),
    SYNCED_SUCCESSFUL(R.string.record_pending_status_SYNCED_SUCCESSFUL),
    SYNC_FAILED_RECOVERABLE(R.string.record_pending_status_SYNC_FAILED_RECOVERABLE),
    SYNC_FAILED_FATAL(R.string.record_pending_status_SYNC_FAILED_FATAL);

    int stringId;

    RecordOfflineCreateStatus(int stringId) {
        this.stringId = stringId;
    }

    /**
     * Resolves the label through the application context, so any Context can be passed, including
     * a short-lived one.
     */
    public String getLabel(Context context) {
        return context.getApplicationContext().getString(stringId);
    }
}
