/*
 * Dagger factory that builds a GetEnvsUseCase around a UserRepository taken from an injected
 * provider. create wraps the provider once, and get then builds a new use case on each call
 * through newInstance. No instance is cached here, so any scoping is left to the component.
 */
package com.mivenia.android.lib_base_data.sea.domain.usecase;

import com.mivenia.android.lib_base_data.sea.domain.repository.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
@QualifierMetadata
@ScopeMetadata
public final class GetEnvsUseCase_Factory implements Factory<GetEnvsUseCase> {
  private final Provider<UserRepository> repositoryProvider;

  public GetEnvsUseCase_Factory(Provider<UserRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEnvsUseCase get() {
    // The provider is asked again on each get, so the repository passed in depends on how that
    // provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static GetEnvsUseCase_Factory create(Provider<UserRepository> repositoryProvider) {
    return new GetEnvsUseCase_Factory(repositoryProvider);
  }

  public static GetEnvsUseCase newInstance(UserRepository repository) {
    return new GetEnvsUseCase(repository);
  }
}
