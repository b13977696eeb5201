package com.mivenia.android.lib_base_ui.mvi

import io.reactivex.subjects.PublishSubject

/**
 * Interface dispatcher for an MVI based View Model.
 *
 * <MR> The Result class for the Mvi View Model
 * <MA extends MviAction> The Action class for the Mvi View Model
 */
interface BaseMviDispatcher<MR : MviResult, MA : MviAction> {

    /**
     * Publish subject to dispatch a result to the view model.
     */
    val mviResult: PublishSubject<MR>

    /**
     * Dispatch an action from the view model.
     *
     * @param action MA The mvi action from the view model.
     */
    suspend fun dispatchAction(action: MA)
}
