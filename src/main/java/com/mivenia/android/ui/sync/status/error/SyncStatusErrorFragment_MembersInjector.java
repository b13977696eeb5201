/*
 * Sets the analytics repository on a SyncStatusErrorFragment by field injection. The Provider
 * given at construction, or through create, is queried once per injectMembers call, and its result
 * goes to the static injectFirebaseAnalyticsRepository. That method writes the fragment's field
 * directly and can also be called on its own with a ready instance.
 */
package com.mivenia.android.ui.sync.status.error;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SyncStatusErrorFragment_MembersInjector implements MembersInjector<SyncStatusErrorFragment> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SyncStatusErrorFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<SyncStatusErrorFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SyncStatusErrorFragment_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncStatusErrorFragment instance) {
    // get() runs on every injection, so whether fragments share one repository depends on the
    // provider's scope.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.error.SyncStatusErrorFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(SyncStatusErrorFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    // The fragment field must be reachable from this package; any earlier value is overwritten.
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
