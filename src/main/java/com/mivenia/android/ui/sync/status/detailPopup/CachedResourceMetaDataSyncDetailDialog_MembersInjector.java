/*
 * Sets the analytics repository on a CachedResourceMetaDataSyncDetailDialog using the Dagger
 * library's member injection. create() wraps a provider, and injectMembers() takes one value from
 * it per call and writes it through the static field setter.
 */
package com.mivenia.android.ui.sync.status.detailPopup;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CachedResourceMetaDataSyncDetailDialog_MembersInjector implements MembersInjector<CachedResourceMetaDataSyncDetailDialog> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public CachedResourceMetaDataSyncDetailDialog_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<CachedResourceMetaDataSyncDetailDialog> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new CachedResourceMetaDataSyncDetailDialog_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(CachedResourceMetaDataSyncDetailDialog instance) {
    // A new get() happens on every injection, so whether dialogs share one repository depends on
    // the provider's scoping.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.detailPopup.CachedResourceMetaDataSyncDetailDialog.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(
      CachedResourceMetaDataSyncDetailDialog instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    // Assigns the field directly, so the field must stay non-private and visible in this package.
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
