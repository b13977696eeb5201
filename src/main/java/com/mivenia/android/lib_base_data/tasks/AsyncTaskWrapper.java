package com.mivenia.android.lib_base_data.tasks;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.lang.ref.WeakReference;

/**
 * A lightweight wrapper for AsyncTask.
 * Makes you implement {@code call()}, {@code onSuccess(T result)} and {@code onException(Throwable t)}.
 * call()'s result will be passed into onSuccess() as long as no Exceptions are thrown.
 * If an exception is thrown, {@code onException(Throwable t)} will be called.
 * @param <T> return type of task result
 */
@SuppressWarnings("WeakerAccess")
public abstract class AsyncTaskWrapper<T> extends AsyncTask<Void, Void, Void> {
    protected Throwable exception;
    protected T result;
    /**
     * Held weakly so a pending task does not keep its Context alive. getContext() may return null
     * once it is collected.
     */
    private WeakReference<Context> contextRef;

    protected AsyncTaskWrapper(Context context) {
        contextRef = new WeakReference<>(context);
    }

    protected abstract T call() throws IOException;

    protected abstract void onSuccess(T result);

    protected abstract void onException(Throwable exception);

    protected @Nullable Context getContext() {
        return contextRef.get();
    }

    /**
     * Catches every Throwable, Errors included, so all failures reach onException on the main
     * thread.
     */
    @Override
    protected Void doInBackground(Void... voids) {
        try {
            result = call();
        } catch (Throwable e) {
            this.exception = e;
        }
        return null;
    }

    /**
     * Runs on the main thread. A stored exception takes priority, and a null result without an
     * exception still goes to onSuccess.
     */
    @Override
    protected void onPostExecute(Void aVoid) {
        if (exception != null) {
            onException(exception);
        } else {
            onSuccess(result);
        }
    }

}
