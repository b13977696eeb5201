/*
 * Fills the four @Inject fields of ChangeLogSyncDetailDialog from Dagger providers. The
 * constructor stores one provider for each field. injectMembers asks each provider for a value and
 * assigns the fields in a fixed order: gson, change log service, analytics repository and record
 * sync utils. Each static inject method sets a single field and can be called without an injector
 * instance.
 */
package com.mivenia.android.ui.sync.status.detailPopup;

import com.google.gson.Gson;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.offline.RecordSyncUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class ChangeLogSyncDetailDialog_MembersInjector implements MembersInjector<ChangeLogSyncDetailDialog> {
  // Yields the Gson instance assigned to the dialog's gson field.
  private final Provider<Gson> gsonProvider;

  private final Provider<ChangeLogService> mChangeLogServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  // Keeps the providers without calling them. Values are fetched only when injectMembers runs.
  public ChangeLogSyncDetailDialog_MembersInjector(Provider<Gson> gsonProvider,
      Provider<ChangeLogService> mChangeLogServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    this.gsonProvider = gsonProvider;
    this.mChangeLogServiceProvider = mChangeLogServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
  }

  // Static factory that takes the same four providers as the constructor.
  public static MembersInjector<ChangeLogSyncDetailDialog> create(
      Provider<Gson> gsonProvider, Provider<ChangeLogService> mChangeLogServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider) {
    return new ChangeLogSyncDetailDialog_MembersInjector(gsonProvider, mChangeLogServiceProvider, firebaseAnalyticsRepositoryProvider, recordSyncUtilsProvider);
  }

  // Calls get on every provider once per injected dialog, so scoping decides whether dialogs share
  // instances.
  @Override
  public void injectMembers(ChangeLogSyncDetailDialog instance) {
    injectGson(instance, gsonProvider.get());
    injectMChangeLogService(instance, mChangeLogServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
  }

  // The annotation names the field this method assigns.
  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog.gson")
  public static void injectGson(ChangeLogSyncDetailDialog instance, Gson gson) {
    instance.gson = gson;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog.mChangeLogService")
  public static void injectMChangeLogService(ChangeLogSyncDetailDialog instance,
      ChangeLogService mChangeLogService) {
    instance.mChangeLogService = mChangeLogService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(ChangeLogSyncDetailDialog instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.detailPopup.ChangeLogSyncDetailDialog.recordSyncUtils")
  public static void injectRecordSyncUtils(ChangeLogSyncDetailDialog instance,
      RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }
}
