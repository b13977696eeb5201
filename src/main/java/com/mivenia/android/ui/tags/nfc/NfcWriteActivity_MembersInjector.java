/*
 * Fills the injectable fields of NfcWriteActivity from seven providers. injectMembers takes one
 * value from each provider per call. It passes six of them to the BaseActivity_MembersInjector
 * setters for the inherited fields, then sets this class's own apiEndpoint. Whether get returns a
 * shared or a fresh object is decided by each provider, not here.
 */
package com.mivenia.android.ui.tags.nfc;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NfcWriteActivity_MembersInjector implements MembersInjector<NfcWriteActivity> {
  // One provider per injected field, fixed at construction. The first six feed inherited
  // BaseActivity fields, and apiEndpointProvider feeds NfcWriteActivity.apiEndpoint.
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<SessionCoordinatorManager> managerProvider;

  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<DispatchViewModel> dispatchViewModelProvider;

  private final Provider<ServiceEndpoint> apiEndpointProvider;

  // Only stores the providers without calling them, so no dependency is obtained until
  // injectMembers runs.
  public NfcWriteActivity_MembersInjector(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.managerProvider = managerProvider;
    this.notificationManagerProvider = notificationManagerProvider;
    this.dispatchViewModelProvider = dispatchViewModelProvider;
    this.apiEndpointProvider = apiEndpointProvider;
  }

  // Static factory that passes the providers to the constructor in the same order. Callers must
  // supply them in this parameter order, since several could be mixed up only by type.
  public static MembersInjector<NfcWriteActivity> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<SessionCoordinatorManager> managerProvider,
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<DispatchViewModel> dispatchViewModelProvider,
      Provider<ServiceEndpoint> apiEndpointProvider) {
    return new NfcWriteActivity_MembersInjector(trackViaServiceProvider, xvDataServiceProvider, offlineDatabaseHelperProvider, managerProvider, notificationManagerProvider, dispatchViewModelProvider, apiEndpointProvider);
  }

  @Override
  public void injectMembers(NfcWriteActivity instance) {
    // Inherited fields are set first and the subclass field last. Each get runs at this point, so
    // a provider that throws leaves the remaining fields unset.
    BaseActivity_MembersInjector.injectTrackViaService(instance, trackViaServiceProvider.get());
    BaseActivity_MembersInjector.injectXvDataService(instance, xvDataServiceProvider.get());
    BaseActivity_MembersInjector.injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    BaseActivity_MembersInjector.injectManager(instance, managerProvider.get());
    BaseActivity_MembersInjector.injectNotificationManager(instance, notificationManagerProvider.get());
    BaseActivity_MembersInjector.injectDispatchViewModel(instance, dispatchViewModelProvider.get());
    injectApiEndpoint(instance, apiEndpointProvider.get());
  }

  // Writes the package-private apiEndpoint field directly, which compiles because this class is in
  // the same package. The annotation names the fully qualified field being set.
  @InjectedFieldSignature("com.mivenia.android.ui.tags.nfc.NfcWriteActivity.apiEndpoint")
  public static void injectApiEndpoint(NfcWriteActivity instance, ServiceEndpoint apiEndpoint) {
    instance.apiEndpoint = apiEndpoint;
  }
}
