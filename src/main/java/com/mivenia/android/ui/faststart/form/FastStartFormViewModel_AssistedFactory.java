/*
 * Builds FastStartFormViewModel instances for FastStartFormViewModel.Factory by pairing injected
 * providers with a SavedStateHandle supplied by the caller.
 */
package com.mivenia.android.ui.faststart.form;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FastStartFormViewModel_AssistedFactory implements FastStartFormViewModel.Factory {
  private final Provider<TrackViaApplication> app;

  private final Provider<FastStartFormDispatcher> dispatcher;

  @Inject
  public FastStartFormViewModel_AssistedFactory(Provider<TrackViaApplication> app,
      Provider<FastStartFormDispatcher> dispatcher) {
    this.app = app;
    this.dispatcher = dispatcher;
  }

  @Override
  public FastStartFormViewModel create(SavedStateHandle handle) {
    // Both providers are resolved on each create call. The view model gets the app first, then the
    // dispatcher, with the handle last.
    return new FastStartFormViewModel(app.get(), dispatcher.get(), handle);
  }
}
