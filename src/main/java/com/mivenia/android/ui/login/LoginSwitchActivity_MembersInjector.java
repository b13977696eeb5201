/*
 * Sets seven dependency fields on a LoginSwitchActivity that Dagger did not construct itself. The
 * constructor only stores one Provider per field. injectMembers later pulls one object from each
 * provider and hands it to a static per-field setter. Callers can also use those static setters
 * one at a time. The setters write the activity's fields directly, so those fields must stay
 * non-private and the activity must stay in this package.
 */
package com.mivenia.android.ui.login;

import com.mivenia.android.lib_base_data.auth.GlobalSettingsManager;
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

@QualifierMetadata
@DaggerGenerated
public final class LoginSwitchActivity_MembersInjector implements MembersInjector<LoginSwitchActivity> {
  /**
   * Each provider's get() yields the object stored in the matching field; whether that object is
   * new or shared depends on how the binding is scoped in the component.
   */
  private final Provider<GlobalSettingsManager> globalSettingsManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  private final Provider<LoginViewModel> viewModelProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  /**
   * Providers are only stored here, and none is asked for a value until injectMembers runs.
   */
  public LoginSwitchActivity_MembersInjector(
      Provider<GlobalSettingsManager> globalSettingsManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<LoginViewModel> viewModelProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider) {
    this.globalSettingsManagerProvider = globalSettingsManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.apiEndpointProvider = apiEndpointProvider;
    this.viewModelProvider = viewModelProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
    this.notificationManagerProvider = notificationManagerProvider;
  }

  /**
   * Passes the seven providers through unchanged, in the same order as the constructor; nothing is
   * created until injectMembers is called.
   */
  public static MembersInjector<LoginSwitchActivity> create(
      Provider<GlobalSettingsManager> globalSettingsManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<ServiceEndpoint> apiEndpointProvider, Provider<LoginViewModel> viewModelProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider) {
    return new LoginSwitchActivity_MembersInjector(globalSettingsManagerProvider, dispatchViewModelProvider, apiEndpointProvider, viewModelProvider, offlineDatabaseHelperProvider, recordSyncUtilsProvider, notificationManagerProvider);
  }

  /**
   * Calls get() once per provider on every call, so injecting the same activity twice replaces
   * each field with whatever the providers return the second time. Fields are set in declaration
   * order, from the settings manager first to the notification manager last.
   */
  @Override
  public void injectMembers(LoginSwitchActivity instance) {
    injectGlobalSettingsManager(instance, globalSettingsManagerProvider.get());
    injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
  }

  /**
   * The annotation records the fully qualified field this method writes. The method does nothing
   * beyond the assignment, so a null argument leaves the field null.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.globalSettingsManager")
  public static void injectGlobalSettingsManager(LoginSwitchActivity instance,
      GlobalSettingsManager globalSettingsManager) {
    instance.globalSettingsManager = globalSettingsManager;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.dispatchViewModel")
  public static void injectDispatchViewModel(LoginSwitchActivity instance,
      DispatchViewModel dispatchViewModel) {
    instance.dispatchViewModel = dispatchViewModel;
  }

  /**
   * This injector gets its own Provider<ServiceEndpoint>, separate from the one
   * LoginViewModel_Factory uses for the view model's endpoint.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.apiEndpoint")
  public static void injectApiEndpoint(LoginSwitchActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }

  /**
   * Each injectMembers call asks the provider for a LoginViewModel. When that provider is
   * LoginViewModel_Factory, get() builds a new view model every time.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.viewModel")
  public static void injectViewModel(LoginSwitchActivity instance, LoginViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(LoginSwitchActivity instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.recordSyncUtils")
  public static void injectRecordSyncUtils(LoginSwitchActivity instance,
      RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.login.LoginSwitchActivity.notificationManager")
  public static void injectNotificationManager(LoginSwitchActivity instance,
      XVNotificationManagerInterface notificationManager) {
    // This is the last field set by injectMembers, so every other field is already assigned by the
    // time it runs.
    instance.notificationManager = notificationManager;
  }
}
