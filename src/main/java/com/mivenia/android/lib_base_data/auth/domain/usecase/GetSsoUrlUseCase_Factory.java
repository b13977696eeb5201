/*
 * Supplies GetSsoUrlUseCase instances through the Dagger library's Factory interface, backed by a
 * provider of UserRepositoryImp. create only stores the provider. get pulls a repository from it
 * on each call and hands it to newInstance. newInstance is a plain constructor call that needs no
 * provider.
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
public final class GetSsoUrlUseCase_Factory implements Factory<GetSsoUrlUseCase> {
  private final Provider<UserRepositoryImp> repositoryProvider;

  public GetSsoUrlUseCase_Factory(Provider<UserRepositoryImp> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetSsoUrlUseCase get() {
    // Each call returns a new use case, because the provider is queried on every call and nothing
    // is cached here.
    return newInstance(repositoryProvider.get());
  }

  public static GetSsoUrlUseCase_Factory create(Provider<UserRepositoryImp> repositoryProvider) {
    return new GetSsoUrlUseCase_Factory(repositoryProvider);
  }

  public static GetSsoUrlUseCase newInstance(UserRepositoryImp repository) {
    return new GetSsoUrlUseCase(repository);
  }
}
