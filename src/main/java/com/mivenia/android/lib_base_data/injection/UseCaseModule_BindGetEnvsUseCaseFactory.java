/*
 * Builds a GetEnvsUseCase from a UserRepositoryImp. get() first pulls the repository from its
 * provider, then passes it with the stored UseCaseModule to the static bindGetEnvsUseCase, which
 * calls the module and null-checks the result. Each get() repeats both steps, so how often a
 * repository is created depends on the provider supplied to create().
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;
import com.mivenia.android.lib_base_data.sea.domain.usecase.GetEnvsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_BindGetEnvsUseCaseFactory implements Factory<GetEnvsUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepositoryImp> repositoryProvider;

  public UseCaseModule_BindGetEnvsUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetEnvsUseCase get() {
    return bindGetEnvsUseCase(module, repositoryProvider.get());
  }

  public static GetEnvsUseCase bindGetEnvsUseCase(UseCaseModule instance,
      UserRepositoryImp repository) {
    // A null use case from the module raises an exception instead of reaching the caller.
    return Preconditions.checkNotNullFromProvides(instance.bindGetEnvsUseCase(repository));
  }

  public static UseCaseModule_BindGetEnvsUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> repositoryProvider) {
    return new UseCaseModule_BindGetEnvsUseCaseFactory(module, repositoryProvider);
  }
}
