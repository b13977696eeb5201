/*
 * Builds TapAndHoldViewModel instances by pairing injected providers with a caller-supplied
 * SavedStateHandle.
 */
package com.mivenia.android.ui.discovery.grid;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class TapAndHoldViewModel_AssistedFactory implements TapAndHoldViewModel.Factory {
  private final Provider<TrackViaApplication> app;

  private final Provider<TapAndHoldDispatcher> dispatcher;

  @Inject
  public TapAndHoldViewModel_AssistedFactory(Provider<TrackViaApplication> app,
      Provider<TapAndHoldDispatcher> dispatcher) {
    this.app = app;
    this.dispatcher = dispatcher;
  }

  @Override
  public TapAndHoldViewModel create(SavedStateHandle handle) {
    // The application and dispatcher are resolved from their providers at each call, while the
    // SavedStateHandle is specific to the ViewModel being created.
    return new TapAndHoldViewModel(app.get(), dispatcher.get(), handle);
  }
}
