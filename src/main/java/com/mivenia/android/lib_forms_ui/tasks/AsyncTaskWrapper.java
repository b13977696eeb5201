package com.mivenia.android.lib_forms_ui.tasks;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.lang.ref.WeakReference;

/**
 * This helper class promotes a simple way to run a background task with an UI task (onPostExecute)
 * and taking care of any exception that may occur gracefully.
 * @param <T> is the result type to be returned in the results.
 */

public abstract class AsyncTaskWrapper<T> extends AsyncTask<Void, Void, Void>  {

    protected T result;
    protected Throwable exception;

    private WeakReference<Context> contextRef;

    protected AsyncTaskWrapper(Context ctx){
        this.contextRef = new WeakReference<>(ctx);
    }

    protected abstract T call();

    protected abstract void onSuccess(T result);

    protected abstract void onException(Throwable e);

    @Override
    protected Void doInBackground(Void... v) {
        // Catching Throwable sends any failure, Errors included, to onException on the UI thread
        // instead of letting it escape on the background thread.
        try {
            result = call();
        } catch (Throwable e) {
            exception = e;
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void v) {
        // Runs on the main thread, and exactly one callback fires. A null result from call() still
        // counts as success.
        if (exception != null) {
            onException(exception);
        } else {
            onSuccess(result);
        }
    }

    /**
     * Call it sparingly; the context may already have been collected.
     */
    @Nullable
    protected Context getContext() {
        return contextRef.get();
    }

}
