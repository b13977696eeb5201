/*
 * Fills the dependency fields of an AbstractDispatchActivity through Dagger's MembersInjector
 * interface. It keeps nine providers: six for the fields declared on BaseActivity, and three for
 * the fields of the same names that AbstractDispatchActivity declares again. injectMembers writes
 * the BaseActivity fields through BaseActivity_MembersInjector's static helpers and then the
 * subclass fields through its own helpers, so both the inherited fields and the hiding fields end
 * up set.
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
public final class AbstractDispatchActivity_MembersInjector implements MembersInjector<AbstractDispatchActivity> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  // Providers with the 2 suffix feed the subclass fields manager, dispatchViewModel and
  // notificationManager. The unsuffixed providers of the same types feed BaseActivity's fields of
  // those names.
  private final Provider<SessionCoordinatorManager> managerProvider2;

  private final Provider<DispatchViewModel> dispatchViewModelProvider2;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider2;

  // Only stores the providers; nothing is obtained until injectMembers is called.
  public AbstractDispatchActivity_MembersInjector(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<SessionCoordinatorManager> managerProvider2,
      Provider<DispatchViewModel> dispatchViewModelProvider2,
      Provider<XVNotificationManagerInterface> notificationManagerProvider2) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.managerProvider2 = managerProvider2;
    this.dispatchViewModelProvider2 = dispatchViewModelProvider2;
    this.notificationManagerProvider2 = notificationManagerProvider2;
  }

  // Forwards to the constructor. Pairs of parameters share a type, so passing them out of order
  // would hand a subclass field a BaseActivity provider without any compile error.
  public static MembersInjector<AbstractDispatchActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<SessionCoordinatorManager> managerProvider2,
      Provider<DispatchViewModel> dispatchViewModelProvider2,
      Provider<XVNotificationManagerInterface> notificationManagerProvider2) {
    return new AbstractDispatchActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, managerProvider2, dispatchViewModelProvider2, notificationManagerProvider2);
  }

  @Override
  public void injectMembers(AbstractDispatchActivity instance) {
    // The six inherited fields are written first, through the base injector's helpers, with each
    // provider queried once.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    // The subclass fields get separate get() calls, so whether they receive the same objects as
    // the BaseActivity fields depends on how the providers are bound.
    injectManager(instance, managerProvider2.get());
    injectDispatchViewModel(instance, dispatchViewModelProvider2.get());
    injectNotificationManager(instance, notificationManagerProvider2.get());
  }

  // Writes the subclass field directly; the hidden BaseActivity field of the same name is left
  // untouched by this helper.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity.manager")
  public static void injectManager(AbstractDispatchActivity instance,
      SessionCoordinatorManager manager) {
    instance.manager = manager;
  }

  // Same as injectManager, for the view model that runDispatch uses to load the user.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity.dispatchViewModel")
  public static void injectDispatchViewModel(AbstractDispatchActivity instance,
      DispatchViewModel dispatchViewModel) {
    instance.dispatchViewModel = dispatchViewModel;
  }

  // Sets the notification field. lockScreenIfNeeded fetches one from the data component itself if
  // this field is still null.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.AbstractDispatchActivity.notificationManager")
  public static void injectNotificationManager(AbstractDispatchActivity instance,
      XVNotificationManagerInterface notificationManager) {
    instance.notificationManager = notificationManager;
  }
}
