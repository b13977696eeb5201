/*
 * Lists change-log uploads that ended in error by supplying the error query and empty-list text to
 * BaseChangeLogSyncStatusFragment. Its onFragmentSelected is left empty, so selecting this list
 * logs no analytics event here.
 */
package com.mivenia.android.ui.sync.status.error

import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.R
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics
import com.mivenia.android.lib_base_data.persistence.model.realm.ChangeLog
import com.mivenia.android.ui.sync.status.BaseChangeLogSyncStatusFragment
import io.realm.RealmResults

@StabilityInferred(parameters = 0)
class SyncStatusChangeLogErrorFragment : BaseChangeLogSyncStatusFragment(SyncAnalytics.SYNCDETAILS_ALLERRORS_DETAILS) {

    override fun getEmptyMessage(): String? {
        return getStringSafe(R.string.empty_sync_detials_upload_error)
    }

    override fun getChangeLogs(): RealmResults<ChangeLog> {
        return mChangeLogService.getErrorChangeLogs(mRealm)
    }

    override fun onFragmentSelected() {
    }
}
