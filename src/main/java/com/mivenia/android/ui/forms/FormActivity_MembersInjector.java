/*
 * Dagger MembersInjector for FormActivity. It holds one Provider per injected field, and
 * injectMembers takes one value from each provider and writes it into the activity. It fills the
 * fields of BaseActivity first, then those of AbstractCrudActivity, and finally FormActivity's own
 * offlineDatabaseHelper and realm. If a provider throws, the fields later in that order are left
 * unset.
 */
package com.mivenia.android.ui.forms;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;
import com.mivenia.android.lib_base_ui.activity.AbstractCrudActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.activity.BaseActivity_MembersInjector;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;
import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.realm.Realm;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FormActivity_MembersInjector implements MembersInjector<FormActivity> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  // Supplies the OfflineDatabaseHelper field that BaseActivity_MembersInjector writes. This is a
  // different field from FormActivity's own offlineDatabaseHelper, which
  // formOfflineDatabaseHelperProvider fills.
  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<FlowService> flowServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  // Feeds FormActivity's own offlineDatabaseHelper. The two helper fields hold the same object
  // only when the binding hands out one shared instance.
  private final Provider<OfflineDatabaseHelper> formOfflineDatabaseHelperProvider;

  private final Provider<Realm> realmProvider;

  // Parameter order matches the field order used by create and injectMembers; two of the
  // parameters share the OfflineDatabaseHelper type, so swapping them still compiles.
  public FormActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<OfflineDatabaseHelper> formOfflineDatabaseHelperProvider,
      Provider<Realm> realmProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.flowServiceProvider = flowServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.formOfflineDatabaseHelperProvider = formOfflineDatabaseHelperProvider;
    this.realmProvider = realmProvider;
  }

  // Static factory that returns the same result as the constructor, taking the providers in the
  // same order.
  public static MembersInjector<FormActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FlowService> flowServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<OfflineDatabaseHelper> formOfflineDatabaseHelperProvider,
      Provider<Realm> realmProvider) {
    return new FormActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, flowServiceProvider, firebaseAnalyticsRepositoryProvider, formOfflineDatabaseHelperProvider, realmProvider);
  }

  // get() is called on every provider each time this runs, so injecting twice may hand out new
  // instances wherever a binding is unscoped.
  @Override
  public void injectMembers(FormActivity instance) {
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    AbstractCrudActivity_MembersInjector.injectFlowService(instance, flowServiceProvider.get());
    AbstractCrudActivity_MembersInjector.injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectOfflineDatabaseHelper(instance, formOfflineDatabaseHelperProvider.get());
    injectRealm(instance, realmProvider.get());
  }

  // Public and static so the field can be set without a full injector; the field signature
  // annotation names the exact field that is written.
  @InjectedFieldSignature("com.mivenia.android.ui.forms.FormActivity.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(FormActivity instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  // Writes the Realm instance directly into the activity's protected field.
  @InjectedFieldSignature("com.mivenia.android.ui.forms.FormActivity.realm")
  public static void injectRealm(FormActivity instance, Realm realm) {
    instance.realm = realm;
  }
}
