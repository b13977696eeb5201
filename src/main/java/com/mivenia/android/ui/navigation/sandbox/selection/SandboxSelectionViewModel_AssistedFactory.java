/*
 * Builds a SandboxSelectionViewModel from three injected providers, the application, the
 * dispatcher and the session manager, plus a SavedStateHandle that the caller passes at creation
 * time.
 */
package com.mivenia.android.ui.navigation.sandbox.selection;

import androidx.lifecycle.SavedStateHandle;

import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;

import javax.inject.Inject;
import javax.inject.Provider;

/**
 * Creates an instance of {@link SandboxSelectionViewModel}, using Dagger constructor injection
 * to acquire dependencies.
 */
@SuppressWarnings("deprecation")
public final class SandboxSelectionViewModel_AssistedFactory implements SandboxSelectionViewModel.Factory {
  private final Provider<TrackViaApplication> app;

  private final Provider<SandboxSelectionDispatcher> dispatcher;

  /**
   * Kept apart from the dispatcher provider because the view model constructor takes the session
   * manager as its own argument.
   */
  private final Provider<SessionCoordinatorManager> sessionManager;

  @Inject
  public SandboxSelectionViewModel_AssistedFactory(Provider<TrackViaApplication> app,
      Provider<SandboxSelectionDispatcher> dispatcher,
      Provider<SessionCoordinatorManager> sessionManager) {
    this.app = app;
    this.dispatcher = dispatcher;
    this.sessionManager = sessionManager;
  }

  @SuppressWarnings("unchecked")
  @Override
  public SandboxSelectionViewModel create(SavedStateHandle handle) {
    // All three providers are resolved on every call, in argument order, and the handle is passed
    // through without being kept.
    return new SandboxSelectionViewModel(app.get(), dispatcher.get(), sessionManager.get(), handle);
  }
}
