/*
 * Builds LoginViewModel objects for Dagger in two steps. First comes constructor injection with
 * the application and the session manager. Then the analytics repository and the service endpoint
 * are field-injected through LoginViewModel_MembersInjector's static setters. Each get() makes a
 * new view model and pulls all four providers afresh.
 */
package com.mivenia.android.ui.login;

import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  public LoginViewModel_Factory(Provider<TrackViaApplication> appProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    this.appProvider = appProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  /**
   * The two fields are set only after the constructor returns. The constructor therefore must not
   * use firebaseAnalyticsRepository or apiEndpoint, because they are still unset while it runs.
   */
  @Override
  public LoginViewModel get() {
    LoginViewModel instance = newInstance(appProvider.get(), sessionManagerProvider.get());
    LoginViewModel_MembersInjector.injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    LoginViewModel_MembersInjector.injectApiEndpoint(instance, apiEndpointProvider.get());
    return instance;
  }

  /**
   * Only stores the providers; no view model is created until get() is called.
   */
  public static LoginViewModel_Factory create(Provider<TrackViaApplication> appProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    return new LoginViewModel_Factory(appProvider, sessionManagerProvider, firebaseAnalyticsRepositoryProvider, apiEndpointProvider);
  }

  /**
   * Builds a bare view model from the constructor arguments alone. Its two field dependencies stay
   * unset unless the caller injects them afterwards.
   */
  public static LoginViewModel newInstance(TrackViaApplication app,
      SessionCoordinatorManager sessionManager) {
    return new LoginViewModel(app, sessionManager);
  }
}
