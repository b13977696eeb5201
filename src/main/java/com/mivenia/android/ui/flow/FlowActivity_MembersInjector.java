/*
 * Fills the injectable fields of a FlowActivity from eleven providers, walking its class chain
 * from the base activity down. injectMembers resolves each provider once per call. It hands each
 * value to the member injector of the class that declares the field: first BaseActivity, then
 * AbstractCrudActivity, then ViewActivity, and finally FlowActivity's own offlineDatabaseHelper
 * and realm fields. The two static inject methods each set one field and can be called on their
 * own.
 */
package com.mivenia.android.ui.flow;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;
import com.mivenia.android.ui.view.ViewActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.realm.Realm;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class FlowActivity_MembersInjector implements MembersInjector<FlowActivity> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<FlowService> flowServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<WebViewScriptEngine> scriptEngineProvider;

  /**
   * A second OfflineDatabaseHelper provider, separate from the one above, feeds FlowActivity's own
   * offlineDatabaseHelper field instead of the one set through BaseActivity; each field gets its
   * own get call.
   */
  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider2;

  private final Provider<Realm> realmProvider;

  public FlowActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider2,
      Provider<Realm> realmProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.flowServiceProvider = flowServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.scriptEngineProvider = scriptEngineProvider;
    this.offlineDatabaseHelperProvider2 = offlineDatabaseHelperProvider2;
    this.realmProvider = realmProvider;
  }

  /**
   * Arguments must follow the constructor order exactly: both OfflineDatabaseHelper parameters
   * share a type, so swapping them would still compile but would send each provider to the other
   * field.
   */
  public static MembersInjector<FlowActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<WebViewScriptEngine> scriptEngineProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider2,
      Provider<Realm> realmProvider) {
    return new FlowActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, flowServiceProvider, firebaseAnalyticsRepositoryProvider, scriptEngineProvider, offlineDatabaseHelperProvider2, realmProvider);
  }

  @Override
  public void injectMembers(FlowActivity instance) {
    // These six values go to fields declared on BaseActivity, which are set through that class's
    // member injector.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    // AbstractCrudActivity and then ViewActivity set their own fields next; FlowActivity is passed
    // to all three injectors because it inherits their fields.
    AbstractCrudActivity_MembersInjector.injectFlowService(instance, flowServiceProvider.get());
    AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    ViewActivity_MembersInjector.injectScriptEngine(instance, scriptEngineProvider.get());
    // These two use this class's own static methods because the fields are declared on
    // FlowActivity itself.
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider2.get());
    injectRealm(instance, realmProvider.get());
  }

  /**
   * Assigns the field directly, so FlowActivity.offlineDatabaseHelper must be visible from this
   * package; the annotation records which field this method writes.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.flow.FlowActivity.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(FlowActivity instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  /**
   * Stores whatever Realm the provider returned; like the helper field, realm must be accessible
   * from this package for the assignment to compile.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.flow.FlowActivity.realm")
  public static void injectRealm(FlowActivity instance, Realm realm) {
    instance.realm = realm;
  }
}
