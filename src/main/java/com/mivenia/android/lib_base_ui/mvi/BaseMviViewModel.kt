package com.mivenia.android.lib_base_ui.mvi

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle

import io.reactivex.disposables.CompositeDisposable

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Core layer of the MVI view model, holding the dispatcher, the saved state and the coroutine scopes
 * and disposables that are released in onCleared()
 */
abstract class BaseMviViewModel<MR: MviResult, MA: MviAction, MV: MviViewState> (
    protected open val dispatcher: BaseMviDispatcher<MR, MA>,
    val savedStateHandle: SavedStateHandle,
    application: Application
) : AndroidViewModel(application) {
    // scope holds coroutines and jobs which calls this ViewModel lifecycle's method and canceled after onCleared()
    private val viewModelJob = SupervisorJob()
    /**
     * Both scopes share viewModelJob; being a SupervisorJob, one failing child does not cancel the
     * others.
     */
    protected val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)
    protected val backgroundScope = CoroutineScope(Dispatchers.Default + viewModelJob)
    protected val disposables = CompositeDisposable()

    override fun onCleared() {
        super.onCleared()
        // Cancelling the shared job stops coroutines in both uiScope and backgroundScope.
        viewModelJob.cancel()
        // A disposed CompositeDisposable disposes anything added later at once.
        disposables.dispose()
    }

    abstract val mviViewState: MV

    abstract val uiState: LiveData<MV>

}
