/*
 * Builds FastStartListViewModel instances by resolving the dispatcher and application providers on
 * each create call and combining them with the caller's SavedStateHandle.
 */
package com.mivenia.android.ui.faststart.list;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

public final class FastStartListViewModel_AssistedFactory implements FastStartListViewModel.Factory {
  private final Provider<FastStartListDispatcher> dispatcher;

  private final Provider<TrackViaApplication> application;

  @Inject
  public FastStartListViewModel_AssistedFactory(Provider<FastStartListDispatcher> dispatcher,
      Provider<TrackViaApplication> application) {
    this.dispatcher = dispatcher;
    this.application = application;
  }

  @Override
  public FastStartListViewModel create(SavedStateHandle handle) {
    // Argument order here is dispatcher, handle, application, unlike the form screen's app,
    // dispatcher, handle.
    return new FastStartListViewModel(dispatcher.get(), handle, application.get());
  }
}
