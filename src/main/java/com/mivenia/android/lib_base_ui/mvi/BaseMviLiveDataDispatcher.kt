/*
 * Dispatcher contract that publishes results through a MutableLiveData, while its Rx mviResult
 * getter returns a fresh PublishSubject on every access.
 */
package com.mivenia.android.lib_base_ui.mvi

import androidx.lifecycle.MutableLiveData

import io.reactivex.subjects.PublishSubject

interface BaseMviLiveDataDispatcher<MR: MviResult, MA: MviAction> : BaseMviDispatcher<MR, MA> {
    open val mviLiveDataResult: MutableLiveData<MR>
    // Each access creates a new subject
    override val mviResult: PublishSubject<MR>
        get() = PublishSubject.create<MR>()
}
