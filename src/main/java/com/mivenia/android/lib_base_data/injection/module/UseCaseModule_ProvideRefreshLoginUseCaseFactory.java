/*
 * Connects UseCaseModule.provideRefreshLoginUseCase to Dagger's Factory interface. The factory
 * keeps the module and a UserRepositoryImp provider, and on each get() it pulls a repository and
 * builds a RefreshLoginUseCase from it. Every request goes through the static helper, which
 * rejects a null result.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase;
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
public final class UseCaseModule_ProvideRefreshLoginUseCaseFactory implements Factory<RefreshLoginUseCase> {
  private final UseCaseModule module;

  /**
   * Held as a provider rather than a repository, so the repository is not resolved until a use
   * case is actually requested.
   */
  private final Provider<UserRepositoryImp> userRepositoryImpProvider;

  public UseCaseModule_ProvideRefreshLoginUseCaseFactory(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    this.module = module;
    this.userRepositoryImpProvider = userRepositoryImpProvider;
  }

  @Override
  public RefreshLoginUseCase get() {
    return provideRefreshLoginUseCase(module, userRepositoryImpProvider.get());
  }

  public static UseCaseModule_ProvideRefreshLoginUseCaseFactory create(UseCaseModule module,
      Provider<UserRepositoryImp> userRepositoryImpProvider) {
    return new UseCaseModule_ProvideRefreshLoginUseCaseFactory(module, userRepositoryImpProvider);
  }

  public static RefreshLoginUseCase provideRefreshLoginUseCase(UseCaseModule instance,
      UserRepositoryImp userRepositoryImp) {
    // If the module returns null, checkNotNullFromProvides throws NullPointerException at this
    // point.
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshLoginUseCase(userRepositoryImp));
  }
}
