/*
 * Supplies a GetMyUserUseCase to Dagger by taking a UserRepositoryImp from a provider when one is
 * requested and handing it to UseCaseModule.provideGetMyUserUseCase. get() and the static helper
 * follow one path, so any change to how the use case is built belongs in the module method.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideGetMyUserUseCaseFactory implements Factory<GetMyUserUseCase> {
  private final UseCaseModule module;

  /**
   * The repository is fetched through this provider on each get(), so the provider's own scoping
   * decides whether callers share one repository.
   */
  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideGetMyUserUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public GetMyUserUseCase get() {
    return provideGetMyUserUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvideGetMyUserUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideGetMyUserUseCaseFactory(module, userRepositoryImpProvider);
  }

  public static GetMyUserUseCase provideGetMyUserUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null use case fails here and never reaches the injection site.
    return Preconditions.checkNotNullFromProvides(instance.provideGetMyUserUseCase(userRepositoryImp));
  }
}
