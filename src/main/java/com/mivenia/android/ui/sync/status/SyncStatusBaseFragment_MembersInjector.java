/*
 * Fills the three injected fields of a SyncStatusBaseFragment from Dagger providers: the database
 * helper, the change log service and the analytics repository. The providers are captured once at
 * construction. Each call to injectMembers asks every provider for a value and passes it to the
 * matching static setter, which assigns the fragment field directly. The static setters can also
 * be called on their own to set a single field.
 */
package com.mivenia.android.ui.sync.status;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.data.ChangeLogService;
import com.mivenia.android.lib_base_data.persistence.OfflineDatabaseHelper;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SyncStatusBaseFragment_MembersInjector implements MembersInjector<SyncStatusBaseFragment> {
  /**
   * Providers are kept rather than values, so every injectMembers call does a fresh get(); whether
   * that returns a shared or a new object depends on the binding.
   */
  private final Provider<OfflineDatabaseHelper> mOfflineDatabaseHelperProvider;

  private final Provider<ChangeLogService> mChangeLogServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SyncStatusBaseFragment_MembersInjector(
      Provider<OfflineDatabaseHelper> mOfflineDatabaseHelperProvider,
      Provider<ChangeLogService> mChangeLogServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.mOfflineDatabaseHelperProvider = mOfflineDatabaseHelperProvider;
    this.mChangeLogServiceProvider = mChangeLogServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  /**
   * Factory used by the generated component; it does the same as calling the constructor.
   */
  public static MembersInjector<SyncStatusBaseFragment> create(
      Provider<OfflineDatabaseHelper> offlineDatabaseHelperProvider,
      Provider<ChangeLogService> changeLogServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SyncStatusBaseFragment_MembersInjector(offlineDatabaseHelperProvider, changeLogServiceProvider, firebaseAnalyticsRepositoryProvider);
  }

  /**
   * Fields are assigned in the order database helper, change log service, analytics repository; a
   * provider that throws stops the later fields from being set.
   */
  @Override
  public void injectMembers(SyncStatusBaseFragment instance) {
    injectMOfflineDatabaseHelper(instance, mOfflineDatabaseHelperProvider.get());
    injectMChangeLogService(instance, mChangeLogServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  /**
   * Writes the field directly, so the field must not be private and must be visible from this
   * package.
   */
  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.SyncStatusBaseFragment.mOfflineDatabaseHelper")
  public static void injectMOfflineDatabaseHelper(SyncStatusBaseFragment instance,
      OfflineDatabaseHelper mOfflineDatabaseHelper) {
    instance.mOfflineDatabaseHelper = mOfflineDatabaseHelper;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.SyncStatusBaseFragment.mChangeLogService")
  public static void injectMChangeLogService(SyncStatusBaseFragment instance,
      ChangeLogService mChangeLogService) {
    instance.mChangeLogService = mChangeLogService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.SyncStatusBaseFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(SyncStatusBaseFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
