/*
 * Sets two field dependencies of a LoginViewModel, the analytics repository and the service
 * endpoint, from stored providers. LoginViewModel_Factory calls the two static setters directly
 * after constructing the view model. injectMembers serves an instance created some other way. Both
 * paths set the same two fields in the same order.
 */
package com.mivenia.android.ui.login;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginViewModel_MembersInjector implements MembersInjector<LoginViewModel> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  public LoginViewModel_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  public static MembersInjector<LoginViewModel> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    return new LoginViewModel_MembersInjector(firebaseAnalyticsRepositoryProvider, apiEndpointProvider);
  }

  /**
   * Pulls each provider once per call, so calling it again on the same instance overwrites both
   * fields.
   */
  @Override
  public void injectMembers(LoginViewModel instance) {
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  /**
   * Writes the field directly, so the field must stay visible within this package; a null argument
   * is stored as is.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginViewModel.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(LoginViewModel instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginViewModel.apiEndpoint")
  public static void injectApiEndpoint(LoginViewModel instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
