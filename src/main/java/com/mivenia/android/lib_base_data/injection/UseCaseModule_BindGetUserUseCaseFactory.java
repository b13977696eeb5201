/*
 * Produces a GetUsersUseCase: get() asks repositoryProvider for a UserRepositoryImp and hands it,
 * with the stored UseCaseModule, to the static bindGetUserUseCase, which calls the module's
 * bindGetUserUseCase. Nothing is cached here, so every get() fetches a repository and calls the
 * module again.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;
import com.mivenia.android.lib_base_data.sea.domain.usecase.GetUsersUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_BindGetUserUseCaseFactory implements Factory<GetUsersUseCase> {
  private final UseCaseModule module;

  /**
   * Queried on every get(); whether repeated calls share one repository is up to this provider.
   */
  private final Provider<UserRepositoryImp> repositoryProvider;

  public UseCaseModule_BindGetUserUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetUsersUseCase get() {
    return bindGetUserUseCase(module, repositoryProvider.get());
  }

  public static GetUsersUseCase bindGetUserUseCase(UseCaseModule instance,
      UserRepositoryImp repository) {
    // A module that returns null leads to an exception here.
    return Preconditions.checkNotNullFromProvides(instance.bindGetUserUseCase(repository));
  }

  public static UseCaseModule_BindGetUserUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> repositoryProvider) {
    return new UseCaseModule_BindGetUserUseCaseFactory(module, repositoryProvider);
  }
}
