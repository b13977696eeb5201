/*
 * Turns form actions into results. LoadApps asks the repository for apps and posts them as
 * OnAppsFetched on mviLiveDataResult, where observers receive them.
 */
package com.mivenia.android.ui.faststart.form

import androidx.lifecycle.MutableLiveData
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import javax.inject.Inject

class FastStartFormDispatcher @Inject constructor(
    private val repository: FastStartFormRepository
) : BaseMviLiveDataDispatcher<FastStartFormResult, FastStartFormAction> {


    override val mviLiveDataResult: MutableLiveData<FastStartFormResult> = MutableLiveData()

    private suspend fun loadApps() {
        // postValue allows posting from any thread. If several values are posted before one is
        // delivered, observers get only the last.
        mviLiveDataResult.postValue(FastStartFormResult.OnAppsFetched(repository.getApps()))
    }

    override suspend fun dispatchAction(action: FastStartFormAction) {
        when (action) {
            is FastStartFormAction.LoadApps -> {
                loadApps()
            }
        }
    }
}
