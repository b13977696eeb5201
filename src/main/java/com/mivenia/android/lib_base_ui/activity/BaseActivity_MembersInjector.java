/*
 * Fills the six dependency fields of BaseActivity through Dagger's MembersInjector interface. The
 * constructor stores one Provider per field, and injectMembers takes one value from each and
 * writes it through a static helper. The injectors of AbstractCrudActivity and
 * AbstractDispatchActivity call these same static helpers, so subclass injection sets the
 * inherited fields in the same way.
 */
package com.mivenia.android.lib_base_ui.activity;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
  // Each provider feeds the one field named after it, in the same order as the constructor and
  // create parameters.
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  // Only stores the providers; none is queried before injectMembers.
  public BaseActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
  }

  // Static entry point that forwards to the constructor with the parameters in the same order.
  public static MembersInjector<BaseActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider) {
    return new BaseActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider);
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // Fields are set in a fixed order, with each provider queried once per call; if a provider
    // throws, the fields after it stay unset.
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectXvDataService(instance, xvDataServiceProvider.get());
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    injectManager(instance, managerProvider.get());
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectDispatchViewModel(instance, dispatchViewModelProvider.get());
  }

  // Public and static so subclass injectors can write this inherited field without repeating the
  // logic; the annotation names the field written.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.BaseActivity.trackViaService")
  public static void injectTrackViaService(BaseActivity instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.BaseActivity.xvDataService")
  public static void injectXvDataService(BaseActivity instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.BaseActivity.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(BaseActivity instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  // Writes BaseActivity's own manager field. In AbstractDispatchActivity a field of the same name
  // hides this one, and that class's injector sets both.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.BaseActivity.manager")
  public static void injectManager(BaseActivity instance, SessionCoordinatorManager manager) {
    instance.manager = manager;
  }

  // Same pattern for the notification field, which AbstractDispatchActivity also declares again
  // under the same name.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.BaseActivity.notificationManager")
  public static void injectNotificationManager(BaseActivity instance,
      XVNotificationManagerInterface notificationManager) {
    instance.notificationManager = notificationManager;
  }

  // Same pattern for the view model field, which AbstractDispatchActivity also declares again
  // under the same name.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.BaseActivity.dispatchViewModel")
  public static void injectDispatchViewModel(BaseActivity instance,
      DispatchViewModel dispatchViewModel) {
    instance.dispatchViewModel = dispatchViewModel;
  }
}
