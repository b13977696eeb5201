/*
 * Fills the print activity's injected fields from eight providers. The first six fill fields
 * declared by the base activity, and the last two fill apiEndpoint and mAuthService. Each
 * injectMembers call asks every provider for a value, so the scoping of those bindings decides
 * whether the instances are shared. The static inject helpers assign package-private fields
 * directly, so those fields cannot be made private without breaking this class.
 */
package com.mivenia.android.lib_forms_ui.print;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.AuthUserService;
import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FormPrintActivity_MembersInjector implements MembersInjector<FormPrintActivity> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  private final Provider<AuthUserService> mAuthServiceProvider;

  /**
   * Stores the providers without calling them. Values are fetched only when injectMembers runs.
   */
  public FormPrintActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<AuthUserService> mAuthServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.mAuthServiceProvider = mAuthServiceProvider;
  }

  @Override
  public void injectMembers(FormPrintActivity instance) {
    // Base activity fields are set first, then this activity's own two fields, in the order their
    // providers were passed.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
    injectMAuthService(instance, mAuthServiceProvider.get());
  }

  /**
   * Factory equivalent to the constructor, taking the same argument order.
   */
  public static MembersInjector<FormPrintActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<AuthUserService> mAuthServiceProvider) {
    return new FormPrintActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, apiEndpointProvider, mAuthServiceProvider);
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.print.FormPrintActivity.apiEndpoint")
  public static void injectApiEndpoint(FormPrintActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.print.FormPrintActivity.mAuthService")
  public static void injectMAuthService(FormPrintActivity instance, AuthUserService mAuthService) {
    instance.mAuthService = mAuthService;
  }
}
