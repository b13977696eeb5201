/*
 * Implements FastStartUploadViewModel.Factory by combining a per-call SavedStateHandle with the
 * application, dispatcher and Gson, which are held as providers and resolved only inside create.
 */
package com.mivenia.android.ui.faststart.upload;

import androidx.lifecycle.SavedStateHandle;

import com.google.gson.Gson;
import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FastStartUploadViewModel_AssistedFactory implements FastStartUploadViewModel.Factory {

    private final Provider<TrackViaApplication> app;
    private final Provider<FastStartUploadDispatcher> dispatcher;
    private final Provider<Gson> gson;

    @Inject
    public FastStartUploadViewModel_AssistedFactory(
            Provider<TrackViaApplication> app,
            Provider<FastStartUploadDispatcher> dispatcher,
            Provider<Gson> gson) {
        this.app = app;
        this.dispatcher = dispatcher;
        this.gson = gson;
    }

    @Override
    public FastStartUploadViewModel create(SavedStateHandle handle) {
        // All three providers are resolved per call, and the handle goes last to match the view
        // model constructor's order.
        return new FastStartUploadViewModel(app.get(), dispatcher.get(), gson.get(), handle);
    }

}
