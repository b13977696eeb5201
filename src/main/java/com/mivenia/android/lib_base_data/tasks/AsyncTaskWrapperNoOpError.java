package com.mivenia.android.lib_base_data.tasks;

import android.content.Context;

/**
 * An {@code AsyncTaskWrapperNoOpError} is an {@code AsyncTaskWrapper}
 * with no implementation for {@code onException(Throwable t)}.
 * @param <T> return type of task result
 */
@SuppressWarnings("unused")
public abstract class AsyncTaskWrapperNoOpError<T> extends AsyncTaskWrapper<T> {
    protected AsyncTaskWrapperNoOpError(Context context) {
        super(context);
    }

    /**
     * Failures are dropped and onSuccess is not called, so the caller gets no callback on error.
     */
    @Override
    protected void onException(Throwable exception) {

    }
}
