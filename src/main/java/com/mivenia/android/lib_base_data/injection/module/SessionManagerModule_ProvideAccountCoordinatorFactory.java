/*
 * Assembles an AccountCoordinator from the application and a GetMyUserUseCase. get() resolves the
 * application provider first and the use-case provider second, following Java's left-to-right
 * argument order. It then passes both, with the stored SessionManagerModule, to the static
 * provideAccountCoordinator, which calls the module and null-checks the result. No instance is
 * held here, so each get() triggers both lookups and a new module call.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerModule_ProvideAccountCoordinatorFactory implements Factory<AccountCoordinator> {
  /**
   * Module object fixed at construction and used for every call.
   */
  private final SessionManagerModule module;

  private final Provider<BaseDataApplication> trackViaApplicationProvider;

  /**
   * Supplies the GetMyUserUseCase; any exception inside this provider propagates out of get()
   * before the module is reached.
   */
  private final Provider<GetMyUserUseCase> myUserUseCaseProvider;

  public SessionManagerModule_ProvideAccountCoordinatorFactory(SessionManagerModule module,
      Provider<BaseDataApplication> trackViaApplicationProvider,
      Provider<GetMyUserUseCase> myUserUseCaseProvider) {
    this.module = module;
    this.trackViaApplicationProvider = trackViaApplicationProvider;
    this.myUserUseCaseProvider = myUserUseCaseProvider;
  }

  @Override
  public AccountCoordinator get() {
    return provideAccountCoordinator(module, trackViaApplicationProvider.get(), myUserUseCaseProvider.get());
  }

  public static SessionManagerModule_ProvideAccountCoordinatorFactory create(
      SessionManagerModule module, Provider<BaseDataApplication> trackViaApplicationProvider,
      Provider<GetMyUserUseCase> myUserUseCaseProvider) {
    return new SessionManagerModule_ProvideAccountCoordinatorFactory(module, trackViaApplicationProvider, myUserUseCaseProvider);
  }

  public static AccountCoordinator provideAccountCoordinator(SessionManagerModule instance,
      BaseDataApplication trackViaApplication, GetMyUserUseCase myUserUseCase) {
    // A null coordinator from the module is turned into an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountCoordinator(trackViaApplication, myUserUseCase));
  }
}
