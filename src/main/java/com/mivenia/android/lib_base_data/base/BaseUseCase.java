/*
 * Generic use-case contract in Kotlin coroutine form: invoke takes a parameter and a Continuation
 * that receives the Result.
 */
package com.mivenia.android.lib_base_data.base;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface BaseUseCase<Parameter, Result> {

    @Nullable
    Object invoke(Parameter parameter, @NotNull Continuation<? super Result> continuation);
}
