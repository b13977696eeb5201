/*
 * Dagger factory for SessionCoordinatorManager. It holds one Provider for each of the five
 * constructor dependencies: account, auth, user and session timeout coordinators, plus a
 * notification manager. Each call to get asks every provider for a value and passes the results,
 * in that order, to the constructor through newInstance. create only wraps the providers, while
 * newInstance builds the object directly from dependencies that are already in hand.
 */
package com.mivenia.android.lib_base_data.auth;

import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SessionCoordinatorManager_Factory implements Factory<SessionCoordinatorManager> {
  /**
   * Providers are stored instead of values, so each dependency is fetched at get time. Whether the
   * same object comes back each time depends on the provider's own scope.
   */
  private final Provider<AccountCoordinator> accountCoordinatorProvider;

  private final Provider<AuthCoordinator> authCoordinatorProvider;

  private final Provider<UserCoordinator> userCoordinatorProvider;

  private final Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  /**
   * The constructor only stores the providers and calls none of them, so no dependency is built
   * until get runs.
   */
  public SessionCoordinatorManager_Factory(Provider<AccountCoordinator> accountCoordinatorProvider,
      Provider<AuthCoordinator> authCoordinatorProvider,
      Provider<UserCoordinator> userCoordinatorProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider) {
    this.accountCoordinatorProvider = accountCoordinatorProvider;
    this.authCoordinatorProvider = authCoordinatorProvider;
    this.userCoordinatorProvider = userCoordinatorProvider;
    this.sessionTimeoutCoordinatorProvider = sessionTimeoutCoordinatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public SessionCoordinatorManager get() {
    // The provider calls run left to right: account, auth, user, session timeout, then
    // notification manager. This factory keeps no cached result, so every call builds a new
    // SessionCoordinatorManager.
    return newInstance(accountCoordinatorProvider.get(), authCoordinatorProvider.get(), userCoordinatorProvider.get(), sessionTimeoutCoordinatorProvider.get(), notificationManagerProvider.get());
  }

  /**
   * Does nothing beyond calling the constructor.
   */
  public static SessionCoordinatorManager_Factory create(Provider<AccountCoordinator> accountCoordinatorProvider,
      Provider<AuthCoordinator> authCoordinatorProvider,
      Provider<UserCoordinator> userCoordinatorProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider) {
    return new SessionCoordinatorManager_Factory(accountCoordinatorProvider, authCoordinatorProvider, userCoordinatorProvider, sessionTimeoutCoordinatorProvider, notificationManagerProvider);
  }

  /**
   * The argument order must match the SessionCoordinatorManager constructor, which takes these
   * five types in this same order.
   */
  public static SessionCoordinatorManager newInstance(AccountCoordinator accountCoordinator,
      AuthCoordinator authCoordinator, UserCoordinator userCoordinator,
      SessionTimeoutCoordinator sessionTimeoutCoordinator,
      XVNotificationManagerInterface notificationManager) {
    return new SessionCoordinatorManager(accountCoordinator, authCoordinator, userCoordinator, sessionTimeoutCoordinator, notificationManager);
  }
}
