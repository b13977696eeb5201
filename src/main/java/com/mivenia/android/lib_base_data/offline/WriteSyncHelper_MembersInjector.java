/*
 * Fills the dependency fields of a WriteSyncHelper from seven providers supplied at construction.
 * injectMembers asks each provider for a value and assigns it through the matching static inject
 * method, in a fixed order. Each static method writes one field directly, so those fields must be
 * visible from this package, and they are overwritten on every call. Nothing is checked for null,
 * so a provider returning null leaves that field null.
 */
package com.mivenia.android.lib_base_data.offline;

import com.google.gson.Gson;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.network.data.RealmRecordService;
import com.mivenia.android.lib_base_data.network.exception.ErrorModeHandlerInterface;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface;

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
public final class WriteSyncHelper_MembersInjector implements MembersInjector<WriteSyncHelper> {
  // Each provider is held, not resolved, until injectMembers runs, so values are fetched at
  // injection time rather than when this injector is built.
  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  private final Provider<RecordSyncUtils> recordSyncUtilsProvider;

  private final Provider<ErrorModeHandlerInterface> errorModeHandlerProvider;

  private final Provider<ChangeLogService> changeLogServiceProvider;

  private final Provider<RealmRecordService> realmRecordServiceProvider;

  private final Provider<Gson> gsonProvider;

  // Stores the providers only; none of them is called here.
  public WriteSyncHelper_MembersInjector(
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<ErrorModeHandlerInterface> errorModeHandlerProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<Gson> gsonProvider) {
    // Providers are stored as given, with no null check, so a null provider fails only when
    // injectMembers calls get() on it.
    this.notificationManagerProvider = notificationManagerProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
    this.recordSyncUtilsProvider = recordSyncUtilsProvider;
    this.errorModeHandlerProvider = errorModeHandlerProvider;
    this.changeLogServiceProvider = changeLogServiceProvider;
    this.realmRecordServiceProvider = realmRecordServiceProvider;
    this.gsonProvider = gsonProvider;
  }

  // Static factory equivalent to the constructor, taking the providers in the same order.
  public static MembersInjector<WriteSyncHelper> create(
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<RecordSyncUtils> recordSyncUtilsProvider,
      Provider<ErrorModeHandlerInterface> errorModeHandlerProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<RealmRecordService> realmRecordServiceProvider,
      Provider<Gson> gsonProvider) {
    return new WriteSyncHelper_MembersInjector(
        notificationManagerProvider, offlineDatabaseHelperProvider, recordSyncUtilsProvider, errorModeHandlerProvider, changeLogServiceProvider, realmRecordServiceProvider, gsonProvider);
  }

  // Calls get() on every provider each time it runs, so injecting twice asks the providers again
  // and may assign different objects, depending on how each one is bound. A provider that throws
  // stops injection midway, leaving earlier fields set and later ones untouched.
  @Override
  public void injectMembers(WriteSyncHelper instance) {
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
    injectRecordSyncUtils(instance, recordSyncUtilsProvider.get());
    injectErrorModeHandler(instance, errorModeHandlerProvider.get());
    injectChangeLogService(instance, changeLogServiceProvider.get());
    injectRealmRecordService(instance, realmRecordServiceProvider.get());
    injectGson(instance, gsonProvider.get());
  }

  // Public and static, so one field can be set without the others; it replaces any existing value,
  // even with null.
  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.notificationManager")
  public static void injectNotificationManager(WriteSyncHelper instance,
      XVNotificationManagerInterface notificationManager) {
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(WriteSyncHelper instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.recordSyncUtils")
  public static void injectRecordSyncUtils(WriteSyncHelper instance,
      RecordSyncUtils recordSyncUtils) {
    instance.recordSyncUtils = recordSyncUtils;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.errorModeHandler")
  public static void injectErrorModeHandler(WriteSyncHelper instance,
      ErrorModeHandlerInterface errorModeHandler) {
    instance.errorModeHandler = errorModeHandler;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.changeLogService")
  public static void injectChangeLogService(WriteSyncHelper instance,
      ChangeLogService changeLogService) {
    instance.changeLogService = changeLogService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.realmRecordService")
  public static void injectRealmRecordService(WriteSyncHelper instance,
      RealmRecordService realmRecordService) {
    instance.realmRecordService = realmRecordService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.WriteSyncHelper.gson")
  public static void injectGson(WriteSyncHelper instance, Gson gson) {
    instance.gson = gson;
  }
}
