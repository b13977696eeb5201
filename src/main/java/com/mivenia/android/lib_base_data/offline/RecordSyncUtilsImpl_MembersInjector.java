/*
 * Fills the six @Inject fields of RecordSyncUtilsImpl from one javax.inject Provider per field.
 * The constructor and create store the providers. injectMembers calls get on each provider and
 * assigns the result straight into the matching package-private field. Each static injectX method
 * does one such assignment, so a single field can be set on its own. Because get runs on every
 * injectMembers call, whether instances share a value depends on the provider's binding.
 */
package com.mivenia.android.lib_base_data.offline;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.network.data.CachedResourceMetaDataService;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RecordSyncUtilsImpl_MembersInjector implements MembersInjector<RecordSyncUtilsImpl> {
  /**
   * One final provider per target field, set once in the constructor and never replaced.
   */
  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<ChangeLogService> changeLogServiceProvider;

  private final Provider<RealmRecordService> realmRecordServiceProvider;

  private final Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider;

  private final Provider<Gson> gsonProvider;

  public RecordSyncUtilsImpl_MembersInjector(
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<Gson> gsonProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.changeLogServiceProvider = changeLogServiceProvider;
    this.realmRecordServiceProvider = realmRecordServiceProvider;
    this.cachedResourceMetaDataServiceProvider = cachedResourceMetaDataServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor with these providers in
   * this order.
   */
  public static MembersInjector<RecordSyncUtilsImpl> create(
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<CachedResourceMetaDataService> cachedResourceMetaDataServiceProvider,
      Provider<Gson> gsonProvider) {
    return new RecordSyncUtilsImpl_MembersInjector(notificationManagerProvider, offlineDatabaseHelperProvider, changeLogServiceProvider, realmRecordServiceProvider, cachedResourceMetaDataServiceProvider, gsonProvider);
  }

  /**
   * Fields are assigned in a fixed order, and each provider is asked for a fresh value on every
   * call.
   */
  @Override
  public void injectMembers(RecordSyncUtilsImpl instance) {
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    injectChangeLogService(instance, changeLogServiceProvider.get());
    injectRealmRecordService(instance, realmRecordServiceProvider.get());
    injectCachedResourceMetaDataService(instance, cachedResourceMetaDataServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  /**
   * The annotation names the exact field this method writes to.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl.notificationManager")
  public static void injectNotificationManager(RecordSyncUtilsImpl instance,
      XVNotificationManagerInterface notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(RecordSyncUtilsImpl instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl.changeLogService")
  public static void injectChangeLogService(RecordSyncUtilsImpl instance, ChangeLogService changeLogService) {
    instance.changeLogService = changeLogService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl.realmRecordService")
  public static void injectRealmRecordService(RecordSyncUtilsImpl instance,
      RealmRecordService realmRecordService) {
    instance.realmRecordService = realmRecordService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl.cachedResourceMetaDataService")
  public static void injectCachedResourceMetaDataService(RecordSyncUtilsImpl instance,
      CachedResourceMetaDataService cachedResourceMetaDataService) {
    instance.cachedResourceMetaDataService = cachedResourceMetaDataService;
  }

  /**
   * Sets the gson field only. The other five fields are left as they are.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.RecordSyncUtilsImpl.gson")
  public static void injectGson(RecordSyncUtilsImpl instance, Gson gson) {
    instance.gson = gson;
  }
}
