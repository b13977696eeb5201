/*
 * Base for ViewModels whose coroutines and RxJava subscriptions must end with the ViewModel. Both
 * custom scopes share one supervisor job. onCleared cancels that job, which stops work in both
 * scopes, and disposes the collected subscriptions.
 */
package com.mivenia.android.lib_base_ui.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class BaseViewModel : ViewModel() {

    /**
     * Supervisor parent, so a failing child does not cancel its siblings in either scope.
     */
    private val viewModelJob = SupervisorJob()

    protected val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    protected val backgroundScope = CoroutineScope(Dispatchers.Default + viewModelJob)

    protected fun uiScope(block: suspend CoroutineScope.() -> Unit) {
        uiScope.launch(coroutineExceptionHandler) {
            block.invoke(this)
        }
    }

    protected fun backgroundScope(block: suspend CoroutineScope.() -> Unit): Job {
        val backgroundScopeJob: Job
        // Background coroutines are launched with the exception handler and parented
        // to the ViewModel's viewModelScope.
        backgroundScopeJob = viewModelScope.launch(coroutineExceptionHandler) {
            block.invoke(this)
        }

        return backgroundScopeJob
    }

    protected val disposables = CompositeDisposable()

    /**
     * Subclasses must supply this handler. Every coroutine started through uiScope() and
     * backgroundScope() reports uncaught failures to it.
     */
    abstract val coroutineExceptionHandler: CoroutineExceptionHandler

    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
        disposables.dispose()
    }

}
