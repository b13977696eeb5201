/*
 * View model for the selection screen, built through an assisted-injection factory. The injector
 * supplies the application and the dispatcher, and the caller supplies the SavedStateHandle. It
 * passes a default view state to saveUiState when built. Both handlers below are empty, so intents
 * and dispatcher results never change that state.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel

class HelpHubSelectionViewModel @AssistedInject constructor(
    app: TrackViaApplication,
    override val dispatcher: HelpHubSelectionDispatcher,
    @Assisted savedStateHandle: SavedStateHandle
) : BaseMviLiveDataViewModel<HelpHubSelectionResult, HelpHubSelectionAction, HelpHubSelectionViewState, HelpHubSelectionIntent>(
    dispatcher,
    savedStateHandle,
    app
) {

    override val viewStateKey: String = "HelpHubSelectionViewState"
    override val mviViewState: HelpHubSelectionViewState = HelpHubSelectionViewState()

    init {
        saveUiState(mviViewState)
    }

    override fun onIntent(intent: HelpHubSelectionIntent) {}

    override fun onDispatcherResult(result: HelpHubSelectionResult) {}

    @AssistedInject.Factory
    interface Factory {
        /**
         * The caller passes only the SavedStateHandle; the injector fills in the application and
         * dispatcher. The fragment prefers its navigation back stack entry's handle here.
         */
        fun create(savedStateHandle: SavedStateHandle): HelpHubSelectionViewModel
    }
}
