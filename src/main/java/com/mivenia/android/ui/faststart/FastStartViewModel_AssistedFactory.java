/*
 * Builds FastStartViewModel instances by combining injected providers with a caller-supplied
 * SavedStateHandle.
 */
package com.mivenia.android.ui.faststart;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FastStartViewModel_AssistedFactory implements FastStartViewModel.Factory {
  private final Provider<FastStartDispatcher> dispatcher;

  private final Provider<TrackViaApplication> application;

  @Inject
  public FastStartViewModel_AssistedFactory(Provider<FastStartDispatcher> dispatcher,
      Provider<TrackViaApplication> application) {
    this.dispatcher = dispatcher;
    this.application = application;
  }

  @Override
  public FastStartViewModel create(SavedStateHandle handle) {
    // The constructor takes the dispatcher, then the handle, then the application, an order unlike
    // the field order; swapping arguments here would not compile.
    return new FastStartViewModel(dispatcher.get(), handle, application.get());
  }
}
