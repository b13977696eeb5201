/*
 * Yields a GetSsoUrlUseCase. get() asks the UserRepositoryImp provider for a repository and passes
 * it to UseCaseModule.provideSSOLoginUseCase. The module and the provider are fixed at
 * construction and reused on every call, and no built use case is kept between calls.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase;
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
public final class UseCaseModule_ProvideSSOLoginUseCaseFactory implements Factory<GetSsoUrlUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideSSOLoginUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public GetSsoUrlUseCase get() {
    return provideSSOLoginUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvideSSOLoginUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideSSOLoginUseCaseFactory(module, userRepositoryImpProvider);
  }

  /**
   * The binding is keyed by the return type GetSsoUrlUseCase, not by the method name, so code
   * injecting that type reaches this method. A null result from the module ends in
   * NullPointerException.
   */
  public static GetSsoUrlUseCase provideSSOLoginUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    return Preconditions.checkNotNullFromProvides(instance.provideSSOLoginUseCase(userRepositoryImp));
  }
}
