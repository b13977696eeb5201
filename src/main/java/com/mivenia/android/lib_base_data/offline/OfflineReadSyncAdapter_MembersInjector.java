/*
 * Dagger-generated injector that fills the notificationManager and offlineDatabaseHelper fields of
 * an OfflineReadSyncAdapter. Each field has its own provider. injectMembers pulls one value from
 * each provider and hands it to a static per-field setter, which writes the field directly. The
 * static setters can also be called alone to set one field with a chosen value.
 */
package com.mivenia.android.lib_base_data.offline;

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
public final class OfflineReadSyncAdapter_MembersInjector implements MembersInjector<OfflineReadSyncAdapter> {
  // The two providers are stored unresolved, and get() is called on them only when an instance is
  // injected.
  private final Provider<XVNotificationManagerInterface> notificationManagerProvider;

  private final Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider;

  public OfflineReadSyncAdapter_MembersInjector(
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider) {
    this.notificationManagerProvider = notificationManagerProvider;
    this.offlineDatabaseHelperProvider = offlineDatabaseHelperProvider;
  }

  public static MembersInjector<OfflineReadSyncAdapter> create(
      Provider<XVNotificationManagerInterface> notificationManagerProvider,
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider) {
    // Factory that passes both providers straight to the constructor.
    return new OfflineReadSyncAdapter_MembersInjector(notificationManagerProvider, offlineDatabaseHelperProvider);
  }

  @Override
  public void injectMembers(OfflineReadSyncAdapter instance) {
    // Fills the notification manager first and then the database helper. Each value comes from a
    // fresh get() call on its provider.
    injectNotificationManager(instance, notificationManagerProvider.get());
    injectOfflineDatabaseHelper(instance, offlineDatabaseHelperProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter.notificationManager")
  public static void injectNotificationManager(OfflineReadSyncAdapter instance,
      XVNotificationManagerInterface notificationManager) {
    // Direct assignment, so the field must stay non-private and in this package.
    instance.notificationManager = notificationManager;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.offline.OfflineReadSyncAdapter.offlineDatabaseHelper")
  public static void injectOfflineDatabaseHelper(OfflineReadSyncAdapter instance,
      OfflineDatabaseHelper offlineDatabaseHelper) {
    // Overwrites any value the field already holds.
    instance.offlineDatabaseHelper = offlineDatabaseHelper;
  }
}
