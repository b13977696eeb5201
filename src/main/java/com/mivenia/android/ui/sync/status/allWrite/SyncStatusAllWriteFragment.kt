/*
 * Supplies the all-uploads sync-status tab to BaseChangeLogSyncStatusFragment: every change log
 * from the service's Realm query, its own analytics event names and its empty-list text.
 */
package com.mivenia.android.ui.sync.status.allWrite

import com.mivenia.android.R
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog
import com.mivenia.android.ui.sync.status.BaseChangeLogSyncStatusFragment
import io.realm.RealmResults

class SyncStatusAllWriteFragment : BaseChangeLogSyncStatusFragment(SyncAnalytics.SYNCDETAILS_ALLUPLOADS_DETAILS) {

    override fun getChangeLogs(): RealmResults<ChangeLog> {
        return mChangeLogService.getAllChangeLogs(mRealm)
    }

    /**
     * Sends the tab-selection event, which differs from the details event passed to the
     * constructor.
     */
    override fun onFragmentSelected() {
        super.onFragmentSelected(SyncAnalytics.SYNCDETAILS_ALLUPLOADS)
    }

    override fun getEmptyMessage(): String? {
        return getStringSafe(R.string.empty_sync_detials_all)
    }
}
