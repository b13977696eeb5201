/*
 * Fills the three injectable fields of a LoginActivity from providers given at construction.
 * injectMembers asks each provider for a value and hands it to a static setter that writes the
 * matching field. Each static setter can also be called on its own to set just one field.
 */
package com.mivenia.android.ui.login.view;

import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.ui.login.LoginViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  /**
   * A provider is asked for a value on every injectMembers call, so whether activities share one
   * instance depends on how each provider was built.
   */
  private final Provider<GlobalSettingsManager> globalSettingsManagerProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  public LoginActivity_MembersInjector(Provider<GlobalSettingsManager> globalSettingsManagerProvider,
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<LoginViewModel> viewModelProvider) {
    this.globalSettingsManagerProvider = globalSettingsManagerProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.viewModelProvider = viewModelProvider;
  }

  /**
   * Same as calling the constructor; the providers are stored as given and are not called until
   * injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<GlobalSettingsManager> globalSettingsManagerProvider,
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<LoginViewModel> viewModelProvider) {
    return new LoginActivity_MembersInjector(globalSettingsManagerProvider, apiEndpointProvider, viewModelProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Fields are set in a fixed order: settings manager, endpoint, then view model. Each get()
    // runs before its field is written, so a provider that throws leaves the earlier fields set
    // and the later ones untouched.
    injectGlobalSettingsManager(instance, globalSettingsManagerProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * The annotation records the full name of the field being written. A direct assignment like this
   * needs the field to be non-private, which works because both classes share a package.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.login.view.LoginActivity.apiEndpoint")
  public static void injectApiEndpoint(LoginActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.view.LoginActivity.globalSettingsManager")
  public static void injectGlobalSettingsManager(LoginActivity instance,
      GlobalSettingsManager globalSettingsManager) {
    instance.globalSettingsManager = globalSettingsManager;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.view.LoginActivity.viewModel")
  public static void injectViewModel(LoginActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
