/*
 * Receives fast start actions through the suspending dispatchAction and publishes results through
 * a MutableLiveData, with the repository injected.
 */
package com.mivenia.android.ui.faststart

import androidx.lifecycle.MutableLiveData
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher
import javax.inject.Inject

class FastStartDispatcher @Inject constructor(
    private val repository: FastStartRepository,
) : BaseMviLiveDataDispatcher<FastStartResult, FastStartAction> {

    override val mviLiveDataResult: MutableLiveData<FastStartResult>
        = MutableLiveData()

    override suspend fun dispatchAction(action: FastStartAction) {
        TODO("Not yet implemented")
    }
}
