/*
 * Shows sync details for one downloaded cached resource in a dialog built on BaseSyncDetailDialog,
 * hiding its edit, reset and change-detail parts. The sync type text is replaced with the resource
 * type's label. Creating the dialog injects its dependencies and reports the selected sync type to
 * analytics straight away. A long press on the status icon passes the syncable back to the owning
 * fragment, which shows the debug details.
 */
package com.mivenia.android.ui.sync.status.detailPopup

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_base_data.offline.CachedResourceMetaData
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService
import com.mivenia.android.ui.sync.status.downloaded.SyncStatusDownloadedFragment
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class CachedResourceMetaDataSyncDetailDialog(
    context: Context,
    syncable: CachedResourceMetaData,
    fragment: SyncStatusDownloadedFragment,
    callback: ExportService.ExportCallback?,
    private val syncType: Int
) : BaseSyncDetailDialog<CachedResourceMetaData, SyncStatusDownloadedFragment>(
    context,
    syncable,
    fragment,
    callback
) {

    @Inject
    lateinit var firebaseAnalyticsRepository: FirebaseAnalyticsRepository

    /**
     * Injection has to run before the repository is read, because reading the lateinit property
     * before it is set throws.
     */
    init {
        TrackViaInjector.getInstance().getAppComponent().inject(this)
        firebaseAnalyticsRepository.onSyncFragmentSelected(syncType)
    }

    /**
     * Nothing happens on dismiss.
     */
    override fun onDialogDismiss() {
    }

    override fun initEditButtons() {
        mEditContainer.visibility = View.GONE
        mResetStatusButton.visibility = View.GONE
    }

    override fun initEventHandlers() {
        super.initEventHandlers()

        // long press on the status icon opens the debug details
        mStatusIcon.setOnLongClickListener {
            mFragment.showDebugDetail(mSyncable)
            // Returning true marks the long press as consumed.
            true
        }
    }

    override fun setupUI() {
        // The base setup runs first, so the views hidden here and the label set below keep these
        // values rather than the base's.
        super.setupUI()

        mChangeDetailsLabel.visibility = View.GONE
        mChangeDetailsHolder.visibility = View.GONE
        mSyncType.text = mSyncable.resourceType.getLabel(context)
    }

    /**
     * Errors raised in this dialog send no analytics event.
     */
    override fun fireSyncableErrorAnalytic(error: String?) {
    }
}
