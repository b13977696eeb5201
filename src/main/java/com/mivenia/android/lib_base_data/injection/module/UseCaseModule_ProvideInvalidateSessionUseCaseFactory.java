/*
 * Gives Dagger an InvalidateSessionUseCase bound to a UserRepositoryImp. create() captures the
 * module and the repository provider. Each later get() asks the provider for a repository and
 * passes it to UseCaseModule.provideInvalidateSessionUseCase. The class keeps no state beyond
 * those two final references.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideInvalidateSessionUseCaseFactory implements Factory<InvalidateSessionUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideInvalidateSessionUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  /**
   * The provider is consulted on every call, and the steps run in a fixed order: resolve the
   * repository, call the module method, then check the result for null.
   */
  @Override
  public InvalidateSessionUseCase get() {
    return provideInvalidateSessionUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvideInvalidateSessionUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideInvalidateSessionUseCaseFactory(module, userRepositoryImpProvider);
  }

  public static InvalidateSessionUseCase provideInvalidateSessionUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    // A null from the module method raises NullPointerException here instead of being injected as
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideInvalidateSessionUseCase(userRepositoryImp));
  }
}
