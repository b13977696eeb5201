/*
 * Lists cached resource downloads that failed. It reuses SyncStatusDownloadedFragment and changes
 * only which records it queries, the empty-list text, and whether the inherited sync status
 * container is shown. The status to query comes from a debug preference while a context is
 * attached, and defaults to failed records otherwise.
 */
package com.mivenia.android.ui.sync.status.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.R
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData
import com.mivenia.android.lib_base_data.offline.SyncStatusEnum
import com.mivenia.android.lib_base_data.util.getSharedPreferences
import com.mivenia.android.ui.sync.status.downloaded.SyncStatusDownloadedFragment
import io.realm.RealmResults

@StabilityInferred(parameters = 0)
class SyncStatusCachedResourceErrorFragment : SyncStatusDownloadedFragment(SyncAnalytics.SYNCDETAILS_ALLERRORS_DETAILS) {

    override fun getEmptyMessage(): String? {
        return getStringSafe(R.string.empty_sync_detials_download_error)
    }

    /**
     * When the fragment has no context, the let block is skipped and the query below returns only
     * SYNCH_FAILED records.
     */
    override fun getCachedResourceMetas(): RealmResults<CachedResourceMetaData> {
        context?.let {
            // The preference key is read from a string resource, and an unset preference counts as
            // false.
            val enable = getSharedPreferences(it).getBoolean(it.resources.getString(R.string.debug_settings_trigger_sync_download_fail_key), false)

            // debug setting: list successful downloads as failed ones
            val syncStatus = if (enable) {
                SyncStatusEnum.SYNCH_SUCCESSFUL
            } else {
                SyncStatusEnum.SYNCH_FAILED
            }

            return mOfflineDatabaseHelper.getAllCachedResourceMetaDataByStatus(
                syncStatus,
                mRealm
            )
        }

        return mOfflineDatabaseHelper.getAllCachedResourceMetaDataByStatus(
            SyncStatusEnum.SYNCH_FAILED,
            mRealm
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        // The status container from the inherited layout is hidden here. If super returns no view,
        // or the layout has no such id, nothing changes.
        view?.findViewById<View>(R.id.sync_status_container)?.visibility = View.GONE

        return view
    }
}
