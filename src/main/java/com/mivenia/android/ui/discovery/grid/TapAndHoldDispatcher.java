/*
 * Connects tap-and-hold actions to results. It accepts a TapAndHoldAction through a suspend
 * dispatchAction and exposes results through a LiveData it owns and an Rx stream from the
 * interface's default. Dispatching currently finishes at once without producing a result.
 */
package com.mivenia.android.ui.discovery.grid;

import androidx.compose.runtime.internal.StabilityInferred;
import androidx.lifecycle.MutableLiveData;

import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataDispatcher;

import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 0)
public final class TapAndHoldDispatcher implements BaseMviLiveDataDispatcher<TapAndHoldResult, TapAndHoldAction> {
    public static final int $stable = 8;

    @NotNull
    private final MutableLiveData<TapAndHoldResult> mviLiveDataResult = new MutableLiveData<>();

    @Inject
    public TapAndHoldDispatcher() {
    }

    // No action is handled yet.
    @Override
    @Nullable
    public Object dispatchAction(@NotNull TapAndHoldAction action, @NotNull Continuation<? super Unit> continuation) {
        // Returning Unit.INSTANCE ends the suspend call at once without suspending.
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public MutableLiveData<TapAndHoldResult> getMviLiveDataResult() {
        return mviLiveDataResult;
    }

    @Override
    @NotNull
    public PublishSubject<TapAndHoldResult> getMviResult() {
        // The Rx result stream comes from the interface's default implementation, not from state
        // held in this class.
        return BaseMviLiveDataDispatcher.DefaultImpls.getMviResult(this);
    }
}
