/*
 * Supplies a ResetPasswordActivity with its two injected members. The injector holds a Provider
 * for the TrackViaService and one for the LoginViewModel, and injectMembers takes a value from
 * each and writes it straight into the activity's fields. The static create factory and the
 * per-field static setters let component code build the injector or set a single field on its own.
 */
package com.mivenia.android.ui.login;

import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPasswordActivity_MembersInjector implements MembersInjector<ResetPasswordActivity> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  public ResetPasswordActivity_MembersInjector(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<LoginViewModel> viewModelProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    // Fields are set in a fixed order, service first, and each get() asks the binding for a value,
    // so whether the activity receives a shared or a new instance depends on how each type is
    // bound.
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<LoginViewModel> viewModelProvider) {
    return new ResetPasswordActivity_MembersInjector(trackViaServiceProvider, viewModelProvider);
  }

  // The annotation names the field this setter writes, and the field is assigned directly, so it
  // must be accessible from this package.
  @InjectedFieldSignature("com.mivenia.android.ui.login.ResetPasswordActivity.trackViaService")
  public static void injectTrackViaService(ResetPasswordActivity instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.ResetPasswordActivity.viewModel")
  public static void injectViewModel(ResetPasswordActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
