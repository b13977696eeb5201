/*
 * Implements SandboxEntitySelectionViewModel.Factory, combining injected application and
 * dispatcher providers with a SavedStateHandle that the caller passes in.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SandboxEntitySelectionViewModel_AssistedFactory implements SandboxEntitySelectionViewModel.Factory {
  private final Provider<TrackViaApplication> app;

  private final Provider<SandboxEntitySelectionDispatcher> dispatcher;

  @Inject
  public SandboxEntitySelectionViewModel_AssistedFactory(Provider<TrackViaApplication> app,
      Provider<SandboxEntitySelectionDispatcher> dispatcher) {
    this.app = app;
    this.dispatcher = dispatcher;
  }

  @Override
  public SandboxEntitySelectionViewModel create(SavedStateHandle handle) {
    // Both providers are resolved on every create call, so each view model receives a dispatcher
    // from the provider together with its own handle.
    return new SandboxEntitySelectionViewModel(app.get(), dispatcher.get(), handle);
  }
}
