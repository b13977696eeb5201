/*
 * Fills the three injected fields of EnvironmentPickerDialogFragment: a ViewModelProvider.Factory,
 * the Firebase analytics repository and the service endpoint. The injector keeps one Provider per
 * field. injectMembers asks each provider for a value and writes it through that field's static
 * helper. The helpers are public and static, so one field can also be set on its own without the
 * providers.
 */
package com.mivenia.android.lib_base_ui.environmentDialog;

import androidx.lifecycle.ViewModelProvider;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class EnvironmentPickerDialogFragment_MembersInjector implements MembersInjector<EnvironmentPickerDialogFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  /**
   * The providers are stored, not resolved. Their values are fetched only when injectMembers runs,
   * so each call gets whatever its provider returns at that moment.
   */
  public EnvironmentPickerDialogFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  public static MembersInjector<EnvironmentPickerDialogFragment> create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    return new EnvironmentPickerDialogFragment_MembersInjector(viewModelFactoryProvider, firebaseAnalyticsRepositoryProvider, apiEndpointProvider);
  }

  @Override
  public void injectMembers(EnvironmentPickerDialogFragment instance) {
    // Each provider's get runs once per call, in the order factory, analytics, endpoint. The
    // instance must be non-null because every helper writes straight to its field.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  /**
   * The helper assigns the fragment field directly, so that field must be reachable from this
   * package. The annotation records the fully qualified name of the field this helper sets.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment.viewModelFactory")
  public static void injectViewModelFactory(EnvironmentPickerDialogFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(EnvironmentPickerDialogFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragment.apiEndpoint")
  public static void injectApiEndpoint(EnvironmentPickerDialogFragment instance,
      ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
