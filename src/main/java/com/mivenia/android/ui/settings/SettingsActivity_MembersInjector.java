/*
 * Dagger members injector that fills the injectable fields of a SettingsActivity from nine
 * providers held since construction. Each call to injectMembers asks every provider for a value.
 * Six values go to BaseActivity_MembersInjector's static setters for fields the activity inherits,
 * and the last three go to this class's own setters for fields declared on SettingsActivity. Two
 * providers both supply SessionCoordinatorManager: managerProvider feeds the inherited manager
 * field and sessionManagerProvider feeds sessionManager. Whether those two get the same instance
 * depends on how each binding is scoped.
 */
package com.mivenia.android.ui.settings;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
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

@QualifierMetadata
@DaggerGenerated
public final class SettingsActivity_MembersInjector implements MembersInjector<SettingsActivity> {
  /**
   * Each provider is read once per injectMembers call, so the scope of its binding decides whether
   * repeated injections share an instance.
   */
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  /**
   * Supplies the inherited manager field; it has the same type as sessionManagerProvider, so the
   * two are told apart only by argument position.
   */
  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  /**
   * Supplies the SettingsActivity-level sessionManager field, separately from managerProvider.
   */
  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  /**
   * Arguments are positional. Swapping managerProvider and sessionManagerProvider would still
   * compile, because both are Provider<SessionCoordinatorManager>, but the two fields would
   * silently trade sources.
   */
  public SettingsActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  @Override
  public void injectMembers(SettingsActivity instance) {
    // Inherited base-activity fields are set first and the subclass's own three fields last; get()
    // is called in this exact order, which matters only if a provider has side effects.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  /**
   * Static factory equivalent to the constructor, taking the same nine providers in the same
   * order.
   */
  public static MembersInjector<SettingsActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    return new SettingsActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, firebaseAnalyticsRepositoryProvider, sessionManagerProvider, apiEndpointProvider);
  }

  /**
   * Writes the field directly rather than through a setter, so
   * SettingsActivity.firebaseAnalyticsRepository must stay non-private and visible from this
   * package; the annotation records which field is targeted.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.settings.SettingsActivity.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(SettingsActivity instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  /**
   * Same direct-assignment rule for sessionManager; the value here comes from
   * sessionManagerProvider, not managerProvider.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.settings.SettingsActivity.sessionManager")
  public static void injectSessionManager(SettingsActivity instance,
      SessionCoordinatorManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  /**
   * Direct write of apiEndpoint; it is called last in injectMembers.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.settings.SettingsActivity.apiEndpoint")
  public static void injectApiEndpoint(SettingsActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
