package com.mivenia.android.lib_base_ui.mvi

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle

/**
 * ViewModel whose dispatcher delivers results through LiveData, observed until the ViewModel is cleared.
 * The UI state is kept in the savedStateHandle under [viewStateKey] and is expected to be updated
 * in [onDispatcherResult].
 */
abstract class BaseMviLiveDataViewModel<MR: MviResult, MA: MviAction, MV: MviViewState, MI: MviIntent> (
    private val liveDataDispatcher: BaseMviLiveDataDispatcher<MR, MA>,
    savedStateHandle: SavedStateHandle,
    application: Application
): BaseMviViewModel<MR, MA, MV> (liveDataDispatcher, savedStateHandle, application) {
    // Subclasses override dispatcher with their own field, which is still unset while this init
    // runs, so the observer is registered on the constructor's instance.
    override val dispatcher: BaseMviLiveDataDispatcher<MR, MA>
        get() = liveDataDispatcher
    abstract val viewStateKey: String

    abstract fun onIntent(intent: MI)
    abstract fun onDispatcherResult(result: MR)

    /**
     * Held in a field so onCleared removes the same instance that init registered.
     */
    private val observer = Observer<MR> { onDispatcherResult(it) }

    init {
        // observeForever is not tied to any lifecycle, so this stays registered until onCleared
        // removes it.
        liveDataDispatcher.mviLiveDataResult.observeForever(observer)
    }

    override fun onCleared() {
        super.onCleared()
        liveDataDispatcher.mviLiveDataResult.removeObserver(observer)
    }

    val uiStateValue: MV?
        get() = uiState.value

    /**
     * Returns the handle's LiveData for the key, so saveUiState updates are delivered to its
     * observers.
     */
    override val uiState: LiveData<MV>
        get() = savedStateHandle.getLiveData(viewStateKey)

    /**
     * Stored in the SavedStateHandle, so the value must be a type a Bundle can hold.
     */
    fun saveUiState(mvs: Any) {
        savedStateHandle.set(viewStateKey, mvs)
    }
}
