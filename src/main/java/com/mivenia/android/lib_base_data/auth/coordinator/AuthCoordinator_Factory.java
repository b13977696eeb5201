/*
 * Assembles AuthCoordinator objects from six providers: a Context, a login use case that maps
 * Credentials to an OAuthToken, use cases for the SSO URL, login refresh and session invalidation,
 * and a SessionTimeoutCoordinator. get() resolves each provider once per call, in
 * constructor-argument order, and hands the results to newInstance, so each call builds a new
 * coordinator. Whether the session timeout dependency is shared between coordinators is decided by
 * the provider the component passes in, not by this factory.
 */
package com.mivenia.android.lib_base_data.auth.coordinator;

import android.content.Context;

import com.mivenia.android.lib_base_data.auth.domain.model.Credentials;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase;
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase;
import com.mivenia.android.lib_base_data.base.BaseUseCase;
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AuthCoordinator_Factory implements Factory<AuthCoordinator> {
  private final Provider<Context> contextProvider;

  /**
   * The login use case takes Credentials or any supertype as input and yields an OAuthToken. The
   * wildcard lets a use case written for a broader input type be injected here.
   */
  private final Provider<BaseUseCase<? super Credentials, OAuthToken>> loginUseCaseProvider;

  private final Provider<GetSsoUrlUseCase> getSsoUrlUseCaseProvider;

  private final Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider;

  private final Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider;

  private final Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider;

  public AuthCoordinator_Factory(Provider<Context> contextProvider,
      Provider<BaseUseCase<? super Credentials, OAuthToken>> loginUseCaseProvider,
      Provider<GetSsoUrlUseCase> getSsoUrlUseCaseProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider,
      Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider) {
    this.contextProvider = contextProvider;
    this.loginUseCaseProvider = loginUseCaseProvider;
    this.getSsoUrlUseCaseProvider = getSsoUrlUseCaseProvider;
    this.refreshLoginUseCaseProvider = refreshLoginUseCaseProvider;
    this.invalidateSessionUseCaseProvider = invalidateSessionUseCaseProvider;
    this.sessionTimeoutCoordinatorProvider = sessionTimeoutCoordinatorProvider;
  }

  @Override
  public AuthCoordinator get() {
    // Each provider is asked once per get(), so an unscoped provider supplies fresh dependency
    // objects for every coordinator built here.
    return newInstance(contextProvider.get(), loginUseCaseProvider.get(), getSsoUrlUseCaseProvider.get(), refreshLoginUseCaseProvider.get(), invalidateSessionUseCaseProvider.get(), sessionTimeoutCoordinatorProvider.get());
  }

  public static AuthCoordinator_Factory create(Provider<Context> contextProvider,
      Provider<BaseUseCase<? super Credentials, OAuthToken>> loginUseCaseProvider,
      Provider<GetSsoUrlUseCase> getSsoUrlUseCaseProvider,
      Provider<RefreshLoginUseCase> refreshLoginUseCaseProvider,
      Provider<InvalidateSessionUseCase> invalidateSessionUseCaseProvider,
      Provider<SessionTimeoutCoordinator> sessionTimeoutCoordinatorProvider) {
    // create only wraps the providers, and no dependency is resolved until get() is called on the
    // returned factory.
    return new AuthCoordinator_Factory(contextProvider, loginUseCaseProvider, getSsoUrlUseCaseProvider, refreshLoginUseCaseProvider, invalidateSessionUseCaseProvider, sessionTimeoutCoordinatorProvider);
  }

  /**
   * newInstance skips the providers, so a caller that already holds all six dependencies can build
   * a coordinator directly.
   */
  public static AuthCoordinator newInstance(Context context,
      BaseUseCase<? super Credentials, OAuthToken> loginUseCase,
      GetSsoUrlUseCase getSsoUrlUseCase, RefreshLoginUseCase refreshLoginUseCase,
      InvalidateSessionUseCase invalidateSessionUseCase,
      SessionTimeoutCoordinator sessionTimeoutCoordinator) {
    return new AuthCoordinator(context, loginUseCase, getSsoUrlUseCase, refreshLoginUseCase, invalidateSessionUseCase, sessionTimeoutCoordinator);
  }
}
