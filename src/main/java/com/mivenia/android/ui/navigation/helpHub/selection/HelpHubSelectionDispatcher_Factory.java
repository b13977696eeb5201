/*
 * Dagger factory that builds a HelpHubSelectionDispatcher from a HelpHubSelectionRepository and a
 * SessionCoordinatorManager, each taken from its own Provider. create wraps the two providers. get
 * asks both providers for instances on every call and passes them to newInstance, which calls the
 * dispatcher constructor directly.
 */
package com.mivenia.android.ui.navigation.helpHub.selection;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HelpHubSelectionDispatcher_Factory implements Factory<HelpHubSelectionDispatcher> {
  private final Provider<HelpHubSelectionRepository> repositoryProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public HelpHubSelectionDispatcher_Factory(Provider<HelpHubSelectionRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public HelpHubSelectionDispatcher get() {
    // Both providers are read on each get call, so whether the repository and session manager are
    // shared or fresh depends on how those providers are bound, not on this factory.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static HelpHubSelectionDispatcher_Factory create(
      Provider<HelpHubSelectionRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new HelpHubSelectionDispatcher_Factory(repositoryProvider, sessionManagerProvider);
  }

  public static HelpHubSelectionDispatcher newInstance(HelpHubSelectionRepository repository,
      SessionCoordinatorManager sessionManager) {
    return new HelpHubSelectionDispatcher(repository, sessionManager);
  }
}
