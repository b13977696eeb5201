/*
 * Builds FastStartLoadingViewModel instances by resolving the dispatcher and application providers
 * on each create call and combining them with the caller's SavedStateHandle.
 */
package com.mivenia.android.ui.faststart.loading;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FastStartLoadingViewModel_AssistedFactory implements FastStartLoadingViewModel.Factory {
  private final Provider<FastStartLoadingDispatcher> dispatcher;

  private final Provider<TrackViaApplication> application;

  @Inject
  public FastStartLoadingViewModel_AssistedFactory(Provider<FastStartLoadingDispatcher> dispatcher,
      Provider<TrackViaApplication> application) {
    this.dispatcher = dispatcher;
    this.application = application;
  }

  @Override
  public FastStartLoadingViewModel create(SavedStateHandle handle) {
    // Argument order is dispatcher, handle, application, matching the list screen's factory but
    // not the form screen's.
    return new FastStartLoadingViewModel(dispatcher.get(), handle, application.get());
  }
}
