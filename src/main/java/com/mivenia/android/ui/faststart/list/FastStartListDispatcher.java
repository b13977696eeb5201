/*
 * Acts as the list screen's MVI dispatcher and exposes results through a MutableLiveData created
 * in the injected no-argument constructor. dispatchAction returns Unit.INSTANCE at once, so under
 * the Kotlin suspend convention it completes without suspending and posts nothing to the live
 * data. getMviResult defers to the interface's default body.
 */
package com.mivenia.android.ui.faststart.list;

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
public final class FastStartListDispatcher implements BaseMviLiveDataDispatcher<FastStartListResult, FastStartListAction> {
    public static final int $stable = 8;

    @NotNull
    private final MutableLiveData<FastStartListResult> mviLiveDataResult;

    @Inject
    public FastStartListDispatcher() {
        mviLiveDataResult = new MutableLiveData<>();
    }

    @Override
    @Nullable
    public Object dispatchAction(@NotNull FastStartListAction action, @NotNull Continuation<? super Unit> continuation) {
        return Unit.INSTANCE;
    }

    @Override
    @NotNull
    public MutableLiveData<FastStartListResult> getMviLiveDataResult() {
        return this.mviLiveDataResult;
    }

    @Override
    @NotNull
    public PublishSubject<FastStartListResult> getMviResult() {
        // Java classes do not inherit Kotlin interface default bodies, so the call is forwarded to
        // the DefaultImpls helper with this as the receiver.
        return BaseMviLiveDataDispatcher.DefaultImpls.getMviResult(this);
    }
}
