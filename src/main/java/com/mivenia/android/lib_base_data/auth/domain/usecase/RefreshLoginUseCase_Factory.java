/*
 * Supplies RefreshLoginUseCase instances through the Dagger library's Factory interface, backed by
 * a provider of UserRepositoryImp. create only stores the provider. get fetches a repository on
 * each call and passes it to newInstance. newInstance calls the use case constructor directly with
 * a repository the caller supplies.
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
public final class RefreshLoginUseCase_Factory implements Factory<RefreshLoginUseCase> {
  private final Provider<UserRepositoryImp> repositoryProvider;

  public RefreshLoginUseCase_Factory(Provider<UserRepositoryImp> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RefreshLoginUseCase get() {
    // Every call constructs a new use case; sharing of the repository between calls depends only
    // on the provider.
    return newInstance(repositoryProvider.get());
  }

  public static RefreshLoginUseCase_Factory create(Provider<UserRepositoryImp> repositoryProvider) {
    return new RefreshLoginUseCase_Factory(repositoryProvider);
  }

  public static RefreshLoginUseCase newInstance(UserRepositoryImp repository) {
    return new RefreshLoginUseCase(repository);
  }
}
