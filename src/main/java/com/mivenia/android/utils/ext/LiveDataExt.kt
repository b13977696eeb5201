package com.mivenia.android.utils.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * Read-only view of a MutableLiveData, for exposing a view model's private state.
 */
val <T> MutableLiveData<T>.immutable: LiveData<T>
    get() = this

@JvmName("toImmutable")
fun <T> MutableLiveData<T>.getImmutable(): LiveData<T> = this

/**
 * Observes [liveData] for as long as this owner lives.
 */
fun <T> LifecycleOwner.observe(liveData: LiveData<T>, action: (T) -> Unit) {
    liveData.observe(this) { action(it) }
}

/**
 * For events that carry no value, so the handler takes no argument.
 */
@JvmName("observeUnit")
fun LifecycleOwner.observe(liveData: LiveData<Unit>, action: () -> Unit) {
    liveData.observe(this) { action() }
}
