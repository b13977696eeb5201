/*
 * Builds a SessionCoordinatorManager from the account, auth, user and session-timeout coordinators
 * plus an XVNotificationManagerInterface. get() resolves the five providers left to right, in the
 * order just listed. It hands their results, with the stored SessionManagerModule, to the static
 * provideSessionCoordinatorManager, which calls the module and raises an exception if it returns
 * null. Nothing is cached here, so each get() asks every provider again, and whether the
 * coordinators are shared with other consumers depends on the providers given to create().
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerModule_ProvideSessionCoordinatorManagerFactory implements Factory<SessionCoordinatorManager> {
  private final SessionManagerModule module;

  /**
   * Supplies the AccountCoordinator; this is the first provider called in get().
   */
  private final Provider<AccountCoordinator> accountCoordinatorProvider;

  private final Provider<AuthCoordinator> authCoordinatorProvider;

  private final Provider<UserCoordinator> userCoordinatorProvider;

  private final Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider;

  /**
   * Last provider resolved in get(); its value is passed to the module as
   * notificationManagerInterface.
   */
  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  /**
   * Only keeps the references, so building this factory triggers no object creation.
   */
  public SessionManagerModule_ProvideSessionCoordinatorManagerFactory(SessionManagerModule module,
      Provider<AccountCoordinator> accountCoordinatorProvider,
      Provider<AuthCoordinator> authCoordinatorProvider,
      Provider<UserCoordinator> userCoordinatorProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider) {
    this.module = module;
    this.accountCoordinatorProvider = accountCoordinatorProvider;
    this.authCoordinatorProvider = authCoordinatorProvider;
    this.userCoordinatorProvider = userCoordinatorProvider;
    this.sessionTimeoutCoordinatorProvider = sessionTimeoutCoordinatorProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  @Override
  public SessionCoordinatorManager get() {
    // An exception from an earlier provider stops the remaining lookups and skips the module call.
    return provideSessionCoordinatorManager(module, accountCoordinatorProvider.get(), authCoordinatorProvider.get(), userCoordinatorProvider.get(), sessionTimeoutCoordinatorProvider.get(), notificationManagerProvider.get());
  }

  public static SessionManagerModule_ProvideSessionCoordinatorManagerFactory create(
      SessionManagerModule module, Provider<AccountCoordinator> accountCoordinatorProvider,
      Provider<AuthCoordinator> authCoordinatorProvider,
      Provider<UserCoordinator> userCoordinatorProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider) {
    // Wraps the given module and providers without calling any of them.
    return new SessionManagerModule_ProvideSessionCoordinatorManagerFactory(module, accountCoordinatorProvider, authCoordinatorProvider, userCoordinatorProvider, sessionTimeoutCoordinatorProvider, notificationManagerProvider);
  }

  public static SessionCoordinatorManager provideSessionCoordinatorManager(
      SessionManagerModule instance, AccountCoordinator accountCoordinator,
      AuthCoordinator authCoordinator, UserCoordinator userCoordinator,
      SessionTimeoutCoordinator sessionTimeoutCoordinator,
      XVNotificationManagerInterface notificationManagerInterface) {
    // A null from the module becomes an exception rather than a null manager.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionCoordinatorManager(accountCoordinator, authCoordinator, userCoordinator, sessionTimeoutCoordinator, notificationManagerInterface));
  }
}
