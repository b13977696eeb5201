/*
 * Creates UserCoordinator objects from a Context, a notification manager interface and a use case
 * that maps a Long input to a User. The three providers are stored at construction, and each get()
 * resolves all three before calling the coordinator constructor, so with unscoped providers every
 * coordinator receives its own dependencies. No scope metadata is set, and newInstance always
 * constructs, so each get() returns a new coordinator.
 */
package com.mivenia.android.lib_base_data.auth.coordinator;

import android.content.Context;

import com.mivenia.android.lib_base_data.base.BaseUseCase;
import com.mivenia.android.lib_base_data.persistence.model.user.User;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserCoordinator_Factory implements Factory<UserCoordinator> {
  private final Provider<Context> contextProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  /**
   * The wildcard accepts any use case whose input type is Long or a supertype of it and whose
   * result is User.
   */
  private final Provider<BaseUseCase<? super Long, User>> userUseCaseProvider;

  public UserCoordinator_Factory(Provider<Context> contextProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<BaseUseCase<? super Long, User>> userUseCaseProvider) {
    this.contextProvider = contextProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UserCoordinator get() {
    return newInstance(contextProvider.get(), notificationManagerProvider.get(), userUseCaseProvider.get());
  }

  public static UserCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<BaseUseCase<? super Long, User>> userUseCaseProvider) {
    return new UserCoordinator_Factory(contextProvider, notificationManagerProvider, userUseCaseProvider);
  }

  public static UserCoordinator newInstance(Context context,
      XVNotificationManagerInterface notificationManager,
      BaseUseCase<? super Long, User> userUseCase) {
    return new UserCoordinator(context, notificationManager, userUseCase);
  }
}
