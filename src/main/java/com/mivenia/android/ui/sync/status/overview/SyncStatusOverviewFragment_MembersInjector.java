/*
 * Gives a SyncStatusOverviewFragment its FirebaseAnalyticsRepository by field injection. A
 * Provider is stored at construction or through create. injectMembers asks it for a repository on
 * each call and passes it to the static injectFirebaseAnalyticsRepository, which assigns the
 * fragment's protected field. The fragment's onAttach triggers this through the app component.
 */
package com.mivenia.android.ui.sync.status.overview;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SyncStatusOverviewFragment_MembersInjector implements MembersInjector<SyncStatusOverviewFragment> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SyncStatusOverviewFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<SyncStatusOverviewFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SyncStatusOverviewFragment_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(SyncStatusOverviewFragment instance) {
    // A new get() per call; reuse across fragments depends on the provider's scope.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sync.status.overview.SyncStatusOverviewFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(SyncStatusOverviewFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    // Overwrites any value already in the field.
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
