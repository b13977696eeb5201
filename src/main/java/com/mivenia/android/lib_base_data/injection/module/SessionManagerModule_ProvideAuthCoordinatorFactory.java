/*
 * Builds an AuthCoordinator from six collaborators: the application, the login, SSO URL,
 * refresh-login and invalidate-session use cases, and a SessionTimeoutCoordinator. get() resolves
 * all six providers in the order they appear in the argument list. It then passes the results,
 * together with the stored SessionManagerModule, to the static provideAuthCoordinator, which calls
 * the module and rejects a null result. The constructor and create() take the providers in that
 * same order. The factory caches nothing, so each get() repeats every lookup and the module call.
 */
package com.mivenia.android.lib_base_data.injection.module;

import com.mivenia.android.lib_base_data.BaseDataApplication;
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator;
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class SessionManagerModule_ProvideAuthCoordinatorFactory implements Factory<AuthCoordinator> {
  private final SessionManagerModule module;

  private final Provider<BaseDataApplication> trackViaApplicationProvider;

  private final Provider<LoginUseCase> loginUseCaseProvider;

  /**
   * Feeds the GetSsoUrlUseCase that reaches the module as its ssoLoginUseCase parameter.
   */
  private final Provider<GetSsoUrlUseCase> ssoLoginUseCaseProvider;

  private final Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider;

  private final Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider;

  /**
   * Whether this yields the same SessionTimeoutCoordinator that other consumers receive depends
   * entirely on the provider passed in; this class only calls get() on it.
   */
  private final Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider;

  /**
   * Only stores the references; no provider is called until get().
   */
  public SessionManagerModule_ProvideAuthCoordinatorFactory(SessionManagerModule module,
      Provider<BaseDataApplication> trackViaApplicationProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetSsoUrlUseCase> ssoLoginUseCaseProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider,
      Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider) {
    this.module = module;
    this.trackViaApplicationProvider = trackViaApplicationProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.ssoLoginUseCaseProvider = ssoLoginUseCaseProvider;
    this.refreshLoginUseCaseProvider = refreshLoginUseCaseProvider;
    this.invalidateSessionUseCaseProvider = invalidateSessionUseCaseProvider;
    this.sessionTimeoutCoordinatorProvider = sessionTimeoutCoordinatorProvider;
  }

  @Override
  public AuthCoordinator get() {
    // If any provider throws, the later providers are not called and the module method is never
    // reached.
    return provideAuthCoordinator(module, trackViaApplicationProvider.get(), loginUseCaseProvider.get(), ssoLoginUseCaseProvider.get(), refreshLoginUseCaseProvider.get(), invalidateSessionUseCaseProvider.get(), sessionTimeoutCoordinatorProvider.get());
  }

  /**
   * No argument is null-checked here; a null provider would only fail when get() runs.
   */
  public static SessionManagerModule_ProvideAuthCoordinatorFactory create(
      SessionManagerModule module, Provider<BaseDataApplication> trackViaApplicationProvider,
      Provider<LoginUseCase> loginUseCaseProvider,
      Provider<GetSsoUrlUseCase> ssoLoginUseCaseProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider,
      Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider) {
    return new SessionManagerModule_ProvideAuthCoordinatorFactory(module, trackViaApplicationProvider, loginUseCaseProvider, ssoLoginUseCaseProvider, refreshLoginUseCaseProvider, invalidateSessionUseCaseProvider, sessionTimeoutCoordinatorProvider);
  }

  public static AuthCoordinator provideAuthCoordinator(SessionManagerModule instance,
      BaseDataApplication trackViaApplication, LoginUseCase loginUseCase,
      GetSsoUrlUseCase ssoLoginUseCase, RefreshLoginUseCase refreshLoginUseCase,
      InvalidateSessionUseCase invalidateSessionUseCase,
      SessionTimeoutCoordinator sessionTimeoutCoordinator) {
    // Throws when the module returns null, so callers never get a null AuthCoordinator.
    return Preconditions.checkNotNullFromProvides(instance.provideAuthCoordinator(trackViaApplication, loginUseCase, ssoLoginUseCase, refreshLoginUseCase, invalidateSessionUseCase, sessionTimeoutCoordinator));
  }
}
