/*
 * Implements HelpHubSelectionViewModel.Factory by joining injected providers for the application
 * and dispatcher with a SavedStateHandle that the caller supplies at creation time.
 */
package com.mivenia.android.ui.navigation.helpHub.selection;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;

import javax.inject.Inject;
import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpHubSelectionViewModel_AssistedFactory implements HelpHubSelectionViewModel.Factory {
  private final Provider<TrackViaApplication> app;

  private final Provider<HelpHubSelectionDispatcher> dispatcher;

  @Inject
  public HelpHubSelectionViewModel_AssistedFactory(Provider<TrackViaApplication> app,
      Provider<HelpHubSelectionDispatcher> dispatcher) {
    this.app = app;
    this.dispatcher = dispatcher;
  }

  @Override
  public HelpHubSelectionViewModel create(SavedStateHandle handle) {
    // Each create call reads both providers and pairs them with the given handle, so every view
    // model gets the saved state passed for it.
    return new HelpHubSelectionViewModel(app.get(), dispatcher.get(), handle);
  }
}
