/*
 * Builds GetUserUseCase instances for injection. get() resolves the UserRepositoryImp provider and
 * passes the repository to UseCaseModule.provideGetUserUseCase through the static helper below.
 * Both fields are set once in the constructor and never change.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase;
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Singleton scope recorded here is not enforced by this class: every get() call runs the
 * module method again and can return a new object.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideGetUserUseCaseFactory implements Factory<GetUserUseCase> {
  private final UseCaseModule module;

  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideGetUserUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public GetUserUseCase get() {
    return provideGetUserUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvideGetUserUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideGetUserUseCaseFactory(module, userRepositoryImpProvider);
  }

  /**
   * Public and static, so a caller that already holds a repository can build the use case without
   * a factory instance; a null module instance throws NullPointerException.
   */
  public static GetUserUseCase provideGetUserUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetUserUseCase(userRepositoryImp));
  }
}
