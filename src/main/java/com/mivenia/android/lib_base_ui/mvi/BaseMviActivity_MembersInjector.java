/*
 * Fills the session manager and session timeout coordinator fields of a BaseMviActivity from two
 * providers. The constructor or create binds the providers. Each injectMembers call then pulls one
 * value from each provider and writes the fields directly, session manager first and timeout
 * coordinator second.
 */
package com.mivenia.android.lib_base_ui.mvi;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class BaseMviActivity_MembersInjector implements MembersInjector<BaseMviActivity> {
  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  private final Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider;

  public BaseMviActivity_MembersInjector(
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.sessionTimeoutCoordinatorProvider = sessionTimeoutCoordinatorProvider;
  }

  public static MembersInjector<BaseMviActivity> create(
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider) {
    return new BaseMviActivity_MembersInjector(sessionManagerProvider, sessionTimeoutCoordinatorProvider);
  }

  @Override
  public void injectMembers(BaseMviActivity instance) {
    // A new get call is made on every injection, so whether the activity receives a shared
    // instance depends on the provider's scope.
    injectSessionManager(instance, sessionManagerProvider.get());
    injectSessionTimeoutCoordinator(instance, sessionTimeoutCoordinatorProvider.get());
  }

  /**
   * The static setters can each set one field on their own. Because they assign the field
   * directly, the target field must be visible from this package.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.mvi.BaseMviActivity.sessionManager")
  public static void injectSessionManager(BaseMviActivity instance,
      SessionCoordinatorManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.mvi.BaseMviActivity.sessionTimeoutCoordinator")
  public static void injectSessionTimeoutCoordinator(BaseMviActivity instance,
      SessionTimeoutCoordinator sessionTimeoutCoordinator) {
    instance.sessionTimeoutCoordinator = sessionTimeoutCoordinator;
  }
}
