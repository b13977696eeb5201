/*
 * Dagger members injector for SignUpActivity that sets two fields, apiEndpoint and viewModel.
 * injectMembers calls the providers in that order and assigns each result through a static setter.
 * The static setters can also be called on their own, and they assign the fields directly.
 */
package com.mivenia.android.ui.signup;

import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.ui.login.LoginViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SignUpActivity_MembersInjector implements MembersInjector<SignUpActivity> {
  /**
   * Read once per injectMembers call, so the endpoint binding's scope decides whether activities
   * share it.
   */
  private final Provider<ServiceEndpoint> apiEndpointProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  public SignUpActivity_MembersInjector(Provider<ServiceEndpoint> apiEndpointProvider,
      Provider<LoginViewModel> viewModelProvider) {
    this.apiEndpointProvider = apiEndpointProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(SignUpActivity instance) {
    // Endpoint is set before the view model; both fields are null until this method runs.
    injectApiEndpoint(instance, apiEndpointProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<SignUpActivity> create(
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<LoginViewModel> viewModelProvider) {
    return new SignUpActivity_MembersInjector(apiEndpointProvider, viewModelProvider);
  }

  @InjectedFieldSignature("com.mivenia.android.ui.signup.SignUpActivity.apiEndpoint")
  public static void injectApiEndpoint(SignUpActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  /**
   * The field is typed as LoginViewModel, so sign-up shares the login screen's view model type.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.signup.SignUpActivity.viewModel")
  public static void injectViewModel(SignUpActivity instance,
      LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
