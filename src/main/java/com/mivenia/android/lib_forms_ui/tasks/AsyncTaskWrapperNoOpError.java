/*
 * Lets subclasses of AsyncTaskWrapper supply only call and onSuccess, because onException ignores
 * every failure.
 */
package com.mivenia.android.lib_forms_ui.tasks;

import android.content.Context;

public abstract class AsyncTaskWrapperNoOpError<T> extends AsyncTaskWrapper<T> {

    protected AsyncTaskWrapperNoOpError(Context context) {
        super(context);
    }

    @Override
    protected void onException(final Throwable e) {

    }
}
