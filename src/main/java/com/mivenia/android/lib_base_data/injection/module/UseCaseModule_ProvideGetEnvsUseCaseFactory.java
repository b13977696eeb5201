/*
 * Supplies a GetEnvsUseCase built from a UserRepositoryImp. get() fetches the repository from its
 * provider, then the static provideGetEnvsUseCase passes it to the stored UseCaseModule's
 * provideGetEnvsUseCase and null-checks the result. Each get() runs both steps again, since no use
 * case is kept here.
 */
package com.mivenia.android.lib_base_data.injection.module;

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
public final class UseCaseModule_ProvideGetEnvsUseCaseFactory implements Factory<GetEnvsUseCase> {
  private final UseCaseModule module;

  /**
   * Consulted on every get(); repeated calls share a repository only if this provider returns the
   * same one.
   */
  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideGetEnvsUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public GetEnvsUseCase get() {
    return provideGetEnvsUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvideGetEnvsUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideGetEnvsUseCaseFactory(module, userRepositoryImpProvider);
  }

  public static GetEnvsUseCase provideGetEnvsUseCase(UseCaseModule instance,
      UserRepositoryImp repository) {
    // A null from the module produces an exception instead of a null use case.
    return Preconditions.checkNotNullFromProvides(instance.provideGetEnvsUseCase(repository));
  }
}
