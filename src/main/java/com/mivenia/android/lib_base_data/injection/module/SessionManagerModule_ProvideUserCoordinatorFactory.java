/*
 * Creates a UserCoordinator from the application, an XVNotificationManagerInterface and a
 * GetUserUseCase. get() resolves these three providers in that order and forwards their results,
 * with the stored SessionManagerModule, to the static provideUserCoordinator. That method calls
 * the module and null-checks what comes back. The factory holds no instance, so every get()
 * repeats the lookups and the module call.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase;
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
public final class SessionManagerModule_ProvideUserCoordinatorFactory implements Factory<UserCoordinator> {
  /**
   * Fixed at construction; every get() uses this same module object.
   */
  private final SessionManagerModule module;

  private final Provider<BaseDataApplication> trackViaApplicationProvider;

  /**
   * Its value reaches the module as the notificationManagerInterface argument, the second of the
   * three.
   */
  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  /**
   * Resolved last in get(), after the application and the notification manager.
   */
  private final Provider<GetUserUseCase> userUseCaseProvider;

  public SessionManagerModule_ProvideUserCoordinatorFactory(SessionManagerModule module,
      Provider<BaseDataApplication> trackViaApplicationProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<GetUserUseCase> userUseCaseProvider) {
    this.module = module;
    this.trackViaApplicationProvider = trackViaApplicationProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.userUseCaseProvider = userUseCaseProvider;
  }

  @Override
  public UserCoordinator get() {
    // A provider that throws stops get() before the module method runs.
    return provideUserCoordinator(module, trackViaApplicationProvider.get(), notificationManagerProvider.get(), userUseCaseProvider.get());
  }

  public static SessionManagerModule_ProvideUserCoordinatorFactory create(
      SessionManagerModule module, Provider<BaseDataApplication> trackViaApplicationProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<GetUserUseCase> userUseCaseProvider) {
    return new SessionManagerModule_ProvideUserCoordinatorFactory(module, trackViaApplicationProvider, notificationManagerProvider, userUseCaseProvider);
  }

  public static UserCoordinator provideUserCoordinator(SessionManagerModule instance,
      BaseDataApplication trackViaApplication,
      XVNotificationManagerInterface notificationManagerInterface,
      GetUserUseCase userUseCase) {
    // Throws if the module returns null, so a null UserCoordinator is never handed out.
    return Preconditions.checkNotNullFromProvides(instance.provideUserCoordinator(trackViaApplication, notificationManagerInterface, userUseCase));
  }
}
