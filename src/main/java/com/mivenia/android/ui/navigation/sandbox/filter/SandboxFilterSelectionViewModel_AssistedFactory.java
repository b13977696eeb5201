/*
 * Builds a SandboxFilterSelectionViewModel from two injected providers, the application and the
 * dispatcher, plus a SavedStateHandle that the caller supplies at creation time.
 */
package com.mivenia.android.ui.navigation.sandbox.filter;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates an instance of {@link SandboxFilterSelectionViewModel}, using Dagger constructor injection
 * to acquire dependencies.
 */
@SuppressWarnings("deprecation")
public final class SandboxFilterSelectionViewModel_AssistedFactory implements SandboxFilterSelectionViewModel.Factory {
  private final Provider<TrackViaApplication> app;

  private final Provider<SandboxFilterSelectionDispatcher> dispatcher;

  @Inject
  public SandboxFilterSelectionViewModel_AssistedFactory(Provider<TrackViaApplication> app,
      Provider<SandboxFilterSelectionDispatcher> dispatcher) {
    this.app = app;
    this.dispatcher = dispatcher;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SandboxFilterSelectionViewModel create(SavedStateHandle handle) {
    // Both providers are resolved again on every call, and the handle is not stored, so it belongs
    // only to the view model built here.
    return new SandboxFilterSelectionViewModel(app.get(), dispatcher.get(), handle);
  }
}
