package com.mivenia.android.core.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model that publishes one state object of type [S]; subclasses set [mutableState] and the
 * view observes [state].
 */
abstract class BaseViewModel<S> : ViewModel() {

    protected val mutableState: MutableLiveData<S> = MutableLiveData()

    val state: LiveData<S> get() = mutableState

    abstract val coroutineExceptionHandler: CoroutineExceptionHandler

    protected fun uiScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(Dispatchers.Main + coroutineExceptionHandler) {
            block.invoke(this)
        }
    }

    /**
     * Launched in viewModelScope (main thread) with the subclass's handler, so callers may set
     * [mutableState] directly; the returned Job lets them cancel the work.
     */
    protected fun backgroundScope(block: suspend CoroutineScope.() -> Unit): Job {
        return viewModelScope.launch(coroutineExceptionHandler) {
            block.invoke(this)
        }
    }
}
