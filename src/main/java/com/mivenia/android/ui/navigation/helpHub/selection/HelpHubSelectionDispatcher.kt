/*
 * Receives help hub selection actions and publishes results through mviLiveDataResult, with the
 * repository and session manager supplied by injection.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import androidx.lifecycle.MutableLiveData

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher

import javax.inject.Inject

class HelpHubSelectionDispatcher @Inject constructor(
    private val repository: HelpHubSelectionRepository,
    val sessionManager: SessionCoordinatorManager
) : BaseMviLiveDataDispatcher<HelpHubSelectionResult, HelpHubSelectionAction> {

    /**
     * Starts with no value, so observers get nothing until one is set.
     */
    override val mviLiveDataResult: MutableLiveData<HelpHubSelectionResult> = MutableLiveData()

    override suspend fun dispatchAction(action: HelpHubSelectionAction) {

    }

}
