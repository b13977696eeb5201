/*
 * Fills the dependency fields of an AbstractCrudActivity after it is created, through Dagger's
 * MembersInjector interface. The constructor stores one Provider per field. injectMembers takes
 * one value from each provider and writes it into the instance. The six fields declared on
 * BaseActivity are set through BaseActivity_MembersInjector's static helpers, and the two fields
 * of AbstractCrudActivity itself are set through this class's own helpers, with the inherited
 * fields written first.
 */
package com.mivenia.android.lib_base_ui.activity;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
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
public final class AbstractCrudActivity_MembersInjector implements MembersInjector<AbstractCrudActivity> {
  // Each provider feeds one field. The first six match BaseActivity's fields and the last two
  // match AbstractCrudActivity's, in the same order as the constructor and create parameters.
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<FlowService> flowServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  // Only stores the providers, so no dependency is obtained until injectMembers runs.
  public AbstractCrudActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.flowServiceProvider = flowServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  // Static entry point that only forwards to the constructor, with the parameters in the same
  // order.
  public static MembersInjector<AbstractCrudActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new AbstractCrudActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, flowServiceProvider, firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(AbstractCrudActivity instance) {
    // Each provider is queried once per call. The inherited BaseActivity fields are written before
    // the two fields of AbstractCrudActivity, and if a provider throws, the fields after it stay
    // unset.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    injectFlowService(instance, flowServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  // The annotation records which field this helper writes. Being static, it can set the field
  // without an injector instance.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity.flowService")
  public static void injectFlowService(AbstractCrudActivity instance, FlowService flowService) {
    instance.flowService = flowService;
  }

  // Same pattern for the analytics repository field; the argument is stored as given, with no null
  // check.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(AbstractCrudActivity instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
