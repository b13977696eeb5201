/*
 * Runs a subclass's runInBackground off the main thread and reports through a GenericCallback on
 * the main thread. Any Throwable is caught in doInBackground, stored, and handed to error in
 * onPostExecute instead of callback.
 */
package com.mivenia.android.lib_base_data.threading;

import android.os.AsyncTask;

import java.io.IOException;

public abstract class AsyncTaskCallbackOnMain<T> extends AsyncTask<Void, Void, T> {

    GenericCallback<T> mCallback;
    Throwable mThrowable;

    public AsyncTaskCallbackOnMain(GenericCallback<T> callback) {
        this.mCallback = callback;
    }

    @Override
    protected void onPostExecute(T t) {
        // With no callback, both the result and any stored error are discarded.
        if (mCallback == null) return;

        if (mThrowable != null) {
            mCallback.error(mThrowable);
            return;
        }
        mCallback.callback(t);
    }

    @Override
    protected T doInBackground(Void... voids) {
        try {
            return runInBackground();
        } catch (Throwable throwable) {
            mThrowable = throwable;
        }
        return null;
    }

    protected abstract T runInBackground() throws IOException;
}
