/*
 * Supplies GetUserAccountsUseCase instances through the Dagger library's Factory interface, backed
 * by a provider of UserRepositoryImp. create only stores the provider. get fetches a repository
 * each time and passes it to newInstance. newInstance calls the use case constructor with a
 * repository supplied by the caller.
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
public final class GetUserAccountsUseCase_Factory implements Factory<GetUserAccountsUseCase> {
  private final Provider<UserRepositoryImp> repositoryProvider;

  public GetUserAccountsUseCase_Factory(Provider<UserRepositoryImp> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUserAccountsUseCase get() {
    // No instance is cached here, so every call to get builds a fresh use case around whatever
    // repository the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static GetUserAccountsUseCase_Factory create(
      Provider<UserRepositoryImp> repositoryProvider) {
    return new GetUserAccountsUseCase_Factory(repositoryProvider);
  }

  public static GetUserAccountsUseCase newInstance(UserRepositoryImp repository) {
    return new GetUserAccountsUseCase(repository);
  }
}
