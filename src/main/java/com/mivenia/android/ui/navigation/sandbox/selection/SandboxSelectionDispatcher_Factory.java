/*
 * Builds SandboxSelectionDispatcher objects for Dagger from a sandbox repository provider and a
 * session manager provider. create stores both providers, and get() resolves them, repository
 * first, then passes them to newInstance. newInstance calls the dispatcher constructor, so every
 * get() call returns a new dispatcher.
 */
package com.mivenia.android.ui.navigation.sandbox.selection;

import com.mivenia.android.core.repositories.SandboxRepository;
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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SandboxSelectionDispatcher_Factory implements Factory<SandboxSelectionDispatcher> {
  private final Provider<SandboxRepository> repositoryProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public SandboxSelectionDispatcher_Factory(Provider<SandboxRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SandboxSelectionDispatcher get() {
    // Both providers are resolved at call time, so their own creation is deferred until a
    // dispatcher is actually needed.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SandboxSelectionDispatcher_Factory create(
      Provider<SandboxRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new SandboxSelectionDispatcher_Factory(repositoryProvider, sessionManagerProvider);
  }

  // Constructs a dispatcher directly from dependencies the caller already holds; the parameter
  // order must match the dispatcher constructor.
  public static SandboxSelectionDispatcher newInstance(SandboxRepository repository,
      SessionCoordinatorManager sessionManager) {
    return new SandboxSelectionDispatcher(repository, sessionManager);
  }
}
