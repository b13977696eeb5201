/*
 * Builds SandboxFilterSelectionDispatcher objects for Dagger from two providers, the filter
 * selection repository and the session manager. A component wires the providers in through create,
 * and get() resolves both, repository first, then hands them to newInstance. newInstance calls the
 * dispatcher constructor, so each get() call yields a new dispatcher.
 */
package com.mivenia.android.ui.navigation.sandbox.filter;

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
public final class SandboxFilterSelectionDispatcher_Factory implements Factory<SandboxFilterSelectionDispatcher> {
  private final Provider<SandboxFilterSelectionRepository> repositoryProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public SandboxFilterSelectionDispatcher_Factory(
      Provider<SandboxFilterSelectionRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SandboxFilterSelectionDispatcher get() {
    // Both providers are asked for values at the moment of this call, not when the factory is
    // built.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SandboxFilterSelectionDispatcher_Factory create(
      Provider<SandboxFilterSelectionRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new SandboxFilterSelectionDispatcher_Factory(repositoryProvider, sessionManagerProvider);
  }

  // Lets callers that already hold both dependencies build a dispatcher without providers; the
  // argument order matches the dispatcher constructor.
  public static SandboxFilterSelectionDispatcher newInstance(
      SandboxFilterSelectionRepository repository, SessionCoordinatorManager sessionManager) {
    return new SandboxFilterSelectionDispatcher(repository, sessionManager);
  }
}
