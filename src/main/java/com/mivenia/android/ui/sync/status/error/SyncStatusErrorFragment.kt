/*
 * Hosts two child lists of sync errors, one for change-log uploads and one for cached resource
 * downloads, each in its own container of the bound layout. Injection happens in onAttach and the
 * binding is inflated in onCreateView. onStart then rebuilds both children each time, handing the
 * export callback to the change-log child if the callback is still reachable. reQueryData forwards
 * to whichever children exist, and onFragmentSelected reports the all-errors screen to analytics.
 */
package com.mivenia.android.ui.sync.status.error

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.R
import com.mivenia.android.databinding.SyncStatusErrorFragmentBinding
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository
import com.mivenia.android.lib_analytics.firebase.SyncAnalytics
import com.mivenia.android.lib_base_data.persistence.sync.QueryableSyncStatus
import com.mivenia.android.lib_base_data.persistence.sync.SyncAnalyticsFragment
import com.mivenia.android.lib_base_data.persistence.sync.export.ExportService
import com.mivenia.android.lib_base_ui.mvi.viewBindingCleared
import java.lang.ref.WeakReference
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class SyncStatusErrorFragment : AppCompatDialogFragment(), QueryableSyncStatus, SyncAnalyticsFragment {

    private var changeLogErrorFragment: SyncStatusChangeLogErrorFragment? = null
    private var cachedResourceErrorFragment: SyncStatusCachedResourceErrorFragment? = null

    /**
     * Held weakly, so this fragment does not keep the callback alive. If the callback is collected
     * before onStart, the new change-log child gets no callback.
     */
    private var mExportCallbackRef: WeakReference<ExportService.ExportCallback>? = null

    @Inject
    lateinit var firebaseAnalyticsRepository : FirebaseAnalyticsRepository

    private var binding: SyncStatusErrorFragmentBinding by viewBindingCleared()

    override fun onAttach(context: Context) {
        // Injecting before super.onAttach sets the repository early, so onFragmentSelected
        // normally finds it initialized.
        TrackViaInjector.getInstance().getAppComponent().inject(this)
        super.onAttach(context)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SyncStatusErrorFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onFragmentSelected() {
        // If selection arrives before injection, the singleton is fetched from the app context and
        // the method calls itself once. That second call takes this branch, because the lateinit
        // property is now set.
        if (::firebaseAnalyticsRepository.isInitialized) {
            firebaseAnalyticsRepository.onSyncFragmentSelected(SyncAnalytics.SYNCDETAILS_ALLERRORS)
        } else {
            firebaseAnalyticsRepository = FirebaseAnalyticsRepository.getInstance(
                TrackViaInjector.getInstance().getAppComponent().getAppContext()
            )
            onFragmentSelected()
        }
    }

    override fun onStart() {
        super.onStart()

        // clear existing fragment views
        binding.changeLogFragment.removeAllViews()
        binding.cachedResourceFragment.removeAllViews()

        // Fresh child fragments replace the previous ones on every start, after their containers
        // were emptied, so both lists are re-queried.
        changeLogErrorFragment = SyncStatusChangeLogErrorFragment()
        if (mExportCallbackRef?.get() != null) {
            changeLogErrorFragment?.setExportCallback(mExportCallbackRef?.get())
        }
        changeLogErrorFragment?.let {
            childFragmentManager.beginTransaction().apply {
                replace(R.id.change_log_fragment, it)
            }.commit()
        }
        // The cached resource child is given no export callback.
        cachedResourceErrorFragment = SyncStatusCachedResourceErrorFragment()
        childFragmentManager.beginTransaction().apply {
            replace(R.id.cached_resource_fragment, cachedResourceErrorFragment!!)
        }.commit()
    }

    override fun reQueryData() {
        // Before the first onStart both children are null, so this does nothing.
        changeLogErrorFragment?.reQueryData()
        cachedResourceErrorFragment?.reQueryData()
    }

    fun setExportCallback(exportCallback: ExportService.ExportCallback) {
        // Replaces any earlier callback. It reaches a child only at the next onStart, so it must
        // be set before then to affect the current children.
        mExportCallbackRef = WeakReference(exportCallback)
    }
}
