/*
 * Lists the change logs that uploaded successfully. It reuses the shared change-log sync status
 * screen and only picks the query, the empty-list text and the analytics event sent when its tab
 * is selected.
 */
package com.mivenia.android.ui.sync.status.uploaded

import com.mivenia.android.R
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog
import com.mivenia.android.ui.sync.status.BaseChangeLogSyncStatusFragment
import io.realm.RealmResults

class SyncStatusUploadedFragment : BaseChangeLogSyncStatusFragment(SyncAnalytics.SYNCDETAILS_SUCCESFULUPLOADS_DETAILS) {

    override fun onFragmentSelected() {
        onFragmentSelected(SyncAnalytics.SYNCDETAILS_SUCCESFULUPLOADS)
    }

    override fun getEmptyMessage(): String? = getStringSafe(R.string.empty_sync_detials_uploaded)

    /**
     * Queried against the base fragment's realm through its change-log service.
     */
    override fun getChangeLogs(): RealmResults<ChangeLog> = mChangeLogService.getSuccessChangeLogs(mRealm)
}
