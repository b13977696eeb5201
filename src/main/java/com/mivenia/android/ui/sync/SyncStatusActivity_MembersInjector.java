/*
 * Fills the injected fields of SyncStatusActivity from nine providers. It stores the providers,
 * and each injectMembers call takes one value from every provider and writes it into the activity.
 * The first six values go through BaseActivity_MembersInjector into fields owned by the base
 * activity. The last three go through the static helpers below into fields declared on
 * SyncStatusActivity itself. create and the constructor take the providers by position in the same
 * order, so that order must match the assignments in injectMembers.
 */
package com.mivenia.android.ui.sync;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.realm.Realm;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncStatusActivity_MembersInjector implements MembersInjector<SyncStatusActivity> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  /**
   * Second provider of XVNotificationManagerInterface; it feeds SyncStatusActivity's own
   * notificationManager field, while notificationManagerProvider feeds the base activity's field.
   */
  private final Provider<XVNotificationManagerInterface> notificationManagerProvider2;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  private final Provider<Realm> realmProvider;

  /**
   * Parameters are positional. The two XVNotificationManagerInterface parameters share a type, so
   * swapping them still compiles but sends each value to the other field.
   */
  public SyncStatusActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider2,
      Provider<RecordSyncUtils> recordSyncUtilsProvider, Provider<Realm> realmProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.notificationManagerProvider2 = notificationManagerProvider2;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
    this.realmProvider = realmProvider;
  }

  /**
   * Static factory that only forwards its arguments, in the same order, to the constructor.
   */
  public static MembersInjector<SyncStatusActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider2,
      Provider<RecordSyncUtils> recordSyncUtilsProvider, Provider<Realm> realmProvider) {
    return new SyncStatusActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, notificationManagerProvider2, recordSyncUtilsProvider, realmProvider);
  }

  @Override
  public void injectMembers(SyncStatusActivity instance) {
    // Base-class fields are written before subclass fields. Each provider's get() runs once per
    // injectMembers call, so an unscoped binding yields a new object for every injected activity.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    // This class's own static helper is used here, not the base one, so the value lands in the
    // field declared on SyncStatusActivity.
    injectNotificationManager(instance, notificationManagerProvider2.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
    injectRealm(instance, realmProvider.get());
  }

  /**
   * Each helper assigns the field directly, which works only while the field stays non-private and
   * in this package. Being static, a helper can set one field without building an injector.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.sync.SyncStatusActivity.notificationManager")
  public static void injectNotificationManager(SyncStatusActivity instance,
      XVNotificationManagerInterface notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.SyncStatusActivity.recordSyncUtils")
  public static void injectRecordSyncUtils(SyncStatusActivity instance,
      RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.SyncStatusActivity.realm")
  public static void injectRealm(SyncStatusActivity instance, Realm realm) {
    instance.realm = realm;
  }
}
