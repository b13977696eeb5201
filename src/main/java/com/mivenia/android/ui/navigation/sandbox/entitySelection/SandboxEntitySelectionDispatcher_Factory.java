/*
 * Dagger factory that builds a SandboxEntitySelectionDispatcher from a
 * SandboxEntitySelectionRepository and a SessionCoordinatorManager. create stores both providers.
 * get resolves each provider anew on every call and forwards the results to newInstance, which
 * invokes the dispatcher constructor with no further wiring. This lets callers either go through
 * the provider-based path or pass ready instances straight to newInstance.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection;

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
public final class SandboxEntitySelectionDispatcher_Factory implements Factory<SandboxEntitySelectionDispatcher> {
  private final Provider<SandboxEntitySelectionRepository> repositoryProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public SandboxEntitySelectionDispatcher_Factory(
      Provider<SandboxEntitySelectionRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SandboxEntitySelectionDispatcher get() {
    // Nothing is cached here, so each get yields a new dispatcher, while the repository and
    // session manager it receives are shared only if their providers return shared instances.
    return newInstance(repositoryProvider.get(), sessionManagerProvider.get());
  }

  public static SandboxEntitySelectionDispatcher_Factory create(
      Provider<SandboxEntitySelectionRepository> repositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new SandboxEntitySelectionDispatcher_Factory(repositoryProvider, sessionManagerProvider);
  }

  public static SandboxEntitySelectionDispatcher newInstance(
      SandboxEntitySelectionRepository repository, SessionCoordinatorManager sessionManager) {
    return new SandboxEntitySelectionDispatcher(repository, sessionManager);
  }
}
