/*
 * Produces LoginUseCase objects from UseCaseModule, using a UserRepositoryImp obtained from a
 * provider. The constructor stores the module and the provider, and get() combines them. The
 * static provideLoginUseCase holds the only call into the module, so both entry points get the
 * same null check.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase;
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
public final class UseCaseModule_ProvideLoginUseCaseFactory implements Factory<LoginUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideLoginUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public LoginUseCase get() {
    return provideLoginUseCase(module, userRepositoryImpProvider.get());
  }

  /**
   * Same as calling the constructor and adds no validation, so null arguments surface only later,
   * when get() runs.
   */
  public static UseCaseModule_ProvideLoginUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideLoginUseCaseFactory(module, userRepositoryImpProvider);
  }

  public static LoginUseCase provideLoginUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    // Throws NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideLoginUseCase(userRepositoryImp));
  }
}
