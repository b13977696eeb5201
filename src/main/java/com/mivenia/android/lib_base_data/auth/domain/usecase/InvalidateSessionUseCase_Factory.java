/*
 * Supplies InvalidateSessionUseCase instances through the Dagger library's Factory interface,
 * backed by a provider of UserRepositoryImp. create only stores the provider. get fetches a
 * repository from it each time and hands it to newInstance. newInstance builds the use case
 * straight from a repository the caller passes in.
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
public final class InvalidateSessionUseCase_Factory implements Factory<InvalidateSessionUseCase> {
  private final Provider<UserRepositoryImp> repositoryProvider;

  public InvalidateSessionUseCase_Factory(Provider<UserRepositoryImp> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InvalidateSessionUseCase get() {
    // The provider is asked again on every call, so each result is a new use case, and whether the
    // repository is reused is up to that provider.
    return newInstance(repositoryProvider.get());
  }

  public static InvalidateSessionUseCase_Factory create(
      Provider<UserRepositoryImp> repositoryProvider) {
    return new InvalidateSessionUseCase_Factory(repositoryProvider);
  }

  public static InvalidateSessionUseCase newInstance(UserRepositoryImp repository) {
    return new InvalidateSessionUseCase(repository);
  }
}
