/*
 * Handles the LoadApps action by publishing a loading result, then fetching apps from the
 * repository. It then publishes either a loaded parent or a failure, all through one LiveData.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import androidx.lifecycle.MutableLiveData
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import javax.inject.Inject

class SandboxFilterSelectionDispatcher @Inject constructor(
    private val repository: SandboxFilterSelectionRepository,
    val sessionManager: SessionCoordinatorManager
) : BaseMviLiveDataDispatcher<SandboxFilterSelectionResult, SandboxFilterSelectionAction> {

    override val mviLiveDataResult = MutableLiveData<SandboxFilterSelectionResult>()

    override suspend fun dispatchAction(action: SandboxFilterSelectionAction) {
        when (action) {
            is SandboxFilterSelectionAction.LoadApps -> {
                // Loading is posted before the suspending fetch so observers see it first; setting
                // value must happen on the main thread.
                mviLiveDataResult.value = SandboxFilterSelectionResult.AppsLoading
                getApps()
            }
        }
    }

    private suspend fun getApps() {
        try {
            val parent = SandboxFilterSelectionParent(
                name = "app",
                sandboxFilterSelectionItems = repository.getApps()?.map { SandboxFilterSelectionItem(it.name, it.id, isSelected = false) } ?: listOf()
            )
            mviLiveDataResult.value = SandboxFilterSelectionResult.AppsLoaded(parent)
        } catch (e: Throwable) {
            mviLiveDataResult.value = SandboxFilterSelectionResult.AppsLoadFailure(e)
        }
    }
}
