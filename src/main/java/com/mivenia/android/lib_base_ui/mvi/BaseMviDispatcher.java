package com.mivenia.android.lib_base_ui.mvi;

import io.reactivex.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Interface dispatcher for an MVI based View Model.
 *
 * <MR> The Result class for the Mvi View Model
 * <MA extends MviAction> The Action class for the Mvi View Model
 */
public interface BaseMviDispatcher<MR extends MviResult, MA extends MviAction> {

    /**
     * Publish subject to dispatch a result to the view model.
     *
     * @return PublishSubject the MviResult publish subject.
     */
    @NotNull
    PublishSubject<MR> getMviResult();

    /**
     * Dispatch an action from the view model.
     *
     * @param action MA The mvi action from the view model.
     * @param completion Continuation<? super Unit>
     * @return Object
     */
    @Nullable
    Object dispatchAction(@NotNull MA action, @NotNull Continuation<? super Unit> completion);
}
