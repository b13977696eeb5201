/*
 * Links the loading screen to its repository and exposes results through a LiveData.
 * dispatchAction handles no action, so it posts nothing to mviLiveDataResult.
 */
package com.mivenia.android.ui.faststart.loading

import androidx.lifecycle.MutableLiveData
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import javax.inject.Inject

class FastStartLoadingDispatcher @Inject constructor(
    private val repository: FastStartLoadingRepository
) : BaseMviLiveDataDispatcher<FastStartLoadingResult, FastStartLoadingAction> {
    override val mviLiveDataResult: MutableLiveData<FastStartLoadingResult> = MutableLiveData()

    override suspend fun dispatchAction(action: FastStartLoadingAction) {

    }
}
