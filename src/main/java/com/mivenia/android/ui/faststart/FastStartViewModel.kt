/*
 * View model for the fast start screen, built by assisted injection: the caller passes the
 * SavedStateHandle at creation, and the dispatcher and application are injected. Its UI state is
 * read from the SavedStateHandle, not from mviViewState.
 */
package com.mivenia.android.ui.faststart

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_ui.mvi.BaseMviViewModel

class FastStartViewModel @AssistedInject constructor(
    override val dispatcher: FastStartDispatcher,
    @Assisted savedStateHandle: SavedStateHandle,
    application: TrackViaApplication,
) : BaseMviViewModel<FastStartResult, FastStartAction, FastStartViewState>(
    dispatcher,
    savedStateHandle,
    application,
) {
    override val mviViewState: FastStartViewState = FastStartViewState()

    /**
     * Each access returns the handle's LiveData for this key, so a value stored there outlives
     * process recreation; until one is set, the value is null.
     */
    override val uiState: LiveData<FastStartViewState>
        get() = savedStateHandle.getLiveData("FAST_START_VIEW_STATE")

    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FastStartViewModel
    }
}
