/*
 * Makes GetUserAccountsUseCase available for injection by combining UseCaseModule with a
 * UserRepositoryImp provider. get() resolves the provider and routes the repository through
 * providesGetUserAccountsUseCase, which calls the module method of the same name and guards
 * against a null return. Nothing is cached, so repeated get() calls rebuild the use case.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserAccountsUseCase;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton marker is only an annotation here; nothing in this class limits get() to returning
 * one instance.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvidesGetUserAccountsUseCaseFactory implements Factory<GetUserAccountsUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvidesGetUserAccountsUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public GetUserAccountsUseCase get() {
    return providesGetUserAccountsUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvidesGetUserAccountsUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvidesGetUserAccountsUseCaseFactory(module, userRepositoryImpProvider);
  }

  /**
   * Takes the repository directly, so it can be called without a Provider. A null module argument
   * throws NullPointerException.
   */
  public static GetUserAccountsUseCase providesGetUserAccountsUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    return Preconditions.checkNotNullFromProvides(instance.providesGetUserAccountsUseCase(userRepositoryImp));
  }
}
