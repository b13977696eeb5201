/*
 * Fills a SyncStatusOverviewData from SyncableStatusVisualizerUtil for the overview fragment's
 * background load. Icon, status text, history flag, counts and rate are always set. Disk space,
 * message and duration depend on whether a sync is running.
 */
package com.mivenia.android.ui.sync.status.overview;

import android.content.Context;

import com.mivenia.android.R;
import com.mivenia.android.lib_base_ui.activity.BaseActivity;
import com.mivenia.android.ui.sync.status.SyncableStatusVisualizerUtil;

public class SyncStatusUpdater {

    /**
     * Fills svm in place and returns the same object. The context must be a BaseActivity because
     * of the casts below.
     */
    protected static SyncStatusOverviewData updateData(SyncStatusOverviewData svm, Context context, SyncStatusOverviewFragment get, boolean isSyncing, final String msg) {

        svm.setSyncStatusIcon(SyncableStatusVisualizerUtil.getSyncStatusIconText(((BaseActivity)context)));
        svm.setSyncStatusString(SyncableStatusVisualizerUtil.getSyncStatusForOverView(((BaseActivity)context)));
        svm.setHasSyncedBefore(SyncableStatusVisualizerUtil.hasSynchedBefore(context));

        // While syncing, disk space gets a placeholder and the duration covers the current run.
        // When idle, disk space is null so the fragment measures it, the message is cleared, and
        // the duration is the last run's.
        if (isSyncing) {
            svm.setDiskSpace(context.getString(R.string.calculating_elpipse));
            svm.setSyncMsg(msg);
            svm.setDuration(SyncableStatusVisualizerUtil.getTimeIntervalForCurrentSync(context));
        } else {
            svm.setDiskSpace(null);
            svm.setSyncMsg("");
            svm.setDuration(SyncableStatusVisualizerUtil.getTimeIntervalForLastSync(context));
        }
        svm.setUploadCount(SyncableStatusVisualizerUtil.getWriteItemsSyncCount(context));
        svm.setDownloadCount(SyncableStatusVisualizerUtil.getReadItemsSyncCount(context));
        // The rate lookup gets isSyncing too, so it can report on the current run or the last one.
        svm.setSyncRate(SyncableStatusVisualizerUtil.getTotalSyncRate(context, isSyncing));

        return svm;
    }
}
