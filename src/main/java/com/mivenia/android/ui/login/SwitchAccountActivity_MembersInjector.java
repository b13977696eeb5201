/*
 * Injects six fields of SwitchAccountActivity: the login and dispatch view models, the offline
 * database helper, the record sync utilities, the notification manager and the service endpoint.
 * Each value comes from its own Provider held by the injector. injectMembers fetches one value per
 * provider and writes it into the matching field through a static setter. The static setters and
 * the create factory also let component code set single fields or build the injector without
 * calling the constructor.
 */
package com.mivenia.android.ui.login;

import com.mivenia.android.lib_base_data.network.ServiceEndpoint;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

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
public final class SwitchAccountActivity_MembersInjector implements MembersInjector<SwitchAccountActivity> {
  // There is one provider per injected field. The injector stores them unchanged and asks them for
  // values only when injectMembers runs.
  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  public SwitchAccountActivity_MembersInjector(Provider<LoginViewModel> viewModelProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    this.viewModelProvider = viewModelProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public void injectMembers(SwitchAccountActivity instance) {
    // Fields are filled one after another in this fixed order, so if a provider throws, the fields
    // after it stay unset. Each get() may return a shared or a new instance, depending on how that
    // type is bound.
    injectViewModel(instance, viewModelProvider.get());
    injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  // Does the same as the constructor but returns the MembersInjector interface type, so callers
  // depend only on that interface.
  public static MembersInjector<SwitchAccountActivity> create(
      Provider<LoginViewModel> viewModelProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    return new SwitchAccountActivity_MembersInjector(viewModelProvider, dispatchViewModelProvider, offlineDatabaseHelperProvider, recordSyncUtilsProvider, notificationManagerProvider, apiEndpointProvider);
  }

  // The annotation records the fully qualified field this setter writes. The field is assigned
  // directly, so it must be accessible from this package.
  @InjectedFieldSignature("com.mivenia.android.ui.login.SwitchAccountActivity.apiEndpoint")
  public static void injectApiEndpoint(SwitchAccountActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  // Like the other setters, this one can set a single field without any provider.
  @InjectedFieldSignature("com.mivenia.android.ui.login.SwitchAccountActivity.dispatchViewModel")
  public static void injectDispatchViewModel(SwitchAccountActivity instance,
      DispatchViewModel dispatchViewModel) {
    instance.dispatchViewModel = dispatchViewModel;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.SwitchAccountActivity.notificationManager")
  public static void injectNotificationManager(SwitchAccountActivity instance,
      XVNotificationManagerInterface notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.SwitchAccountActivity.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(SwitchAccountActivity instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.SwitchAccountActivity.recordSyncUtils")
  public static void injectRecordSyncUtils(SwitchAccountActivity instance,
      RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.SwitchAccountActivity.viewModel")
  public static void injectViewModel(SwitchAccountActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
