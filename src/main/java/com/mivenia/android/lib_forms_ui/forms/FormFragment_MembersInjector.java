/*
 * Holds one Provider for each dependency of FormFragment and, on injectMembers, takes a value from
 * each provider and writes it straight into the matching field of the fragment. The create factory
 * and the constructor only store the eight providers, and nothing is fetched until injectMembers
 * runs. Each injection therefore asks every provider again and gets whatever instance that
 * provider hands out. The static inject methods each set one field, so code can assign a single
 * dependency without building the whole injector. The target fields must be reachable from this
 * package because they are assigned directly.
 */
package com.mivenia.android.lib_forms_ui.forms;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;
import com.mivenia.android.lib_base_data.util.UuidFactoryInterface;
import com.mivenia.android.lib_base_ui.service.flows.FlowService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.realm.Realm;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FormFragment_MembersInjector implements MembersInjector<FormFragment> {
  /**
   * Providers are kept rather than values, so the objects the fragment receives, including its
   * Realm, are the ones available at injection time and not at construction time.
   */
  private final Provider<UuidFactoryInterface> uuidProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<Realm> realmProvider;

  private final Provider<ChangeLogService> changeLogServiceProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<FlowService> flowServiceProvider;

  public FormFragment_MembersInjector(Provider<UuidFactoryInterface> uuidProvider,
      Provider<XVDataService> xvDataServiceProvider,
      Provider<TrackViaService> trackViaServiceProvider, Provider<Realm> realmProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<FlowService> flowServiceProvider) {
    this.uuidProvider = uuidProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.realmProvider = realmProvider;
    this.changeLogServiceProvider = changeLogServiceProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.flowServiceProvider = flowServiceProvider;
  }

  public static MembersInjector<FormFragment> create(
      Provider<UuidFactoryInterface> uuidProvider, Provider<XVDataService> xvDataServiceProvider,
      Provider<TrackViaService> trackViaServiceProvider, Provider<Realm> realmProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<FlowService> flowServiceProvider) {
    return new FormFragment_MembersInjector(uuidProvider, xvDataServiceProvider, trackViaServiceProvider, realmProvider, changeLogServiceProvider, recordSyncUtilsProvider, firebaseAnalyticsRepositoryProvider, flowServiceProvider);
  }

  @Override
  public void injectMembers(FormFragment instance) {
    // Each get() is called exactly once per injection, in this fixed order. A provider that
    // creates new objects therefore gives each injected fragment its own instance.
    injectUuidProvider(instance, uuidProvider.get());
    injectXvDataService(instance, xvDataServiceProvider.get());
    injectTrackViaService(instance, trackViaServiceProvider.get());
    // The injector hands over the Realm and never closes it, so closing that Realm is left to the
    // fragment.
    injectRealm(instance, realmProvider.get());
    injectChangeLogService(instance, changeLogServiceProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectFlowService(instance, flowServiceProvider.get());
  }

  /**
   * The annotation names the fully qualified field that this setter writes. If the field in
   * FormFragment is renamed, both this string and the assignment have to change with it.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.uuidProvider")
  public static void injectUuidProvider(FormFragment instance,
      UuidFactoryInterface uuidProvider) {
    // The fragment field is called uuidProvider, but it holds a UuidFactoryInterface value and not
    // a Provider.
    instance.uuidProvider = uuidProvider;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.xvDataService")
  public static void injectXvDataService(FormFragment instance, XVDataService xvDataService) {
    instance.xvDataService = xvDataService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.trackViaService")
  public static void injectTrackViaService(FormFragment instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.realm")
  public static void injectRealm(FormFragment instance, Realm realm) {
    instance.realm = realm;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.changeLogService")
  public static void injectChangeLogService(FormFragment instance,
      ChangeLogService changeLogService) {
    instance.changeLogService = changeLogService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.recordSyncUtils")
  public static void injectRecordSyncUtils(FormFragment instance, RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(FormFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_forms_ui.forms.FormFragment.flowService")
  public static void injectFlowService(FormFragment instance, FlowService flowService) {
    instance.flowService = flowService;
  }
}
