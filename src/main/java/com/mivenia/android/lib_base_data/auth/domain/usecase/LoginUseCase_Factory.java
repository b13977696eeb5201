/*
 * Dagger factory for LoginUseCase. It keeps a provider of UserRepositoryImp and, on get, takes a
 * repository from it and builds the use case through newInstance. Callers can make the same
 * constructor call directly with their own repository.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase;

import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginUseCase_Factory implements Factory<LoginUseCase> {
  private final Provider<UserRepositoryImp> repositoryProvider;

  public LoginUseCase_Factory(Provider<UserRepositoryImp> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Unscoped: each call pulls a repository from the provider and wraps it in a new use case.
   */
  @Override
  public LoginUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  /**
   * Stores the provider and defers every repository lookup to get.
   */
  public static LoginUseCase_Factory create(Provider<UserRepositoryImp> repositoryProvider) {
    return new LoginUseCase_Factory(repositoryProvider);
  }

  public static LoginUseCase newInstance(UserRepositoryImp repository) {
    return new LoginUseCase(repository);
  }
}
