/*
 * Connects the task's outcome to an XVBaseNetworkCallback. Both callbacks are reached from
 * onPostExecute, and each receives the requestInfo given at construction, so the callback can tell
 * which request finished.
 */
package com.mivenia.android.lib_base_data.tasks;

import android.content.Context;

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo;
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback;

/**
 * An AsyncTaskWrapper that wraps an XVBaseNetworkCallback
 * @param <T> return type of AsyncTaskWrapper to pass into XVBaseNetworkCallback
 */
public abstract class AsyncTaskWrapperNetworkCallback<T> extends AsyncTaskWrapper<T> {
    protected HttpRequestInfo requestInfo;
    XVBaseNetworkCallback<T> callback;

    public AsyncTaskWrapperNetworkCallback(XVBaseNetworkCallback<T> callback,
                                           HttpRequestInfo requestInfo, Context context) {
        super(context);
        this.callback = callback;
        this.requestInfo = requestInfo;
    }

    @Override
    protected void onException(Throwable exception) {
        // Any Throwable from call() is reported as a general failure.
        callback.onGeneralFailure(requestInfo, exception);
    }

    @Override
    protected void onSuccess(T result) {
        // The value that call() returned, which may be null, is forwarded unchanged.
        callback.onSuccess(result, requestInfo);
    }
}
