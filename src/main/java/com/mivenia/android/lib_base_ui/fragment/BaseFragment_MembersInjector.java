/*
 * Fills the two injected fields of BaseFragment from providers. The constructor or create stores
 * one provider per dependency, and each injectMembers call asks both providers for a value,
 * assigning the TrackVia service before the analytics repository. The static inject methods each
 * write one field directly and need no instance of this class.
 */
package com.mivenia.android.lib_base_ui.fragment;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  /**
   * Providers are kept rather than values, so whether each injection gets a new or a shared
   * instance depends on the provider.
   */
  private final Provider<TrackViaService> mTrackViaServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public BaseFragment_MembersInjector(Provider<TrackViaService> mTrackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.mTrackViaServiceProvider = mTrackViaServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<BaseFragment> create(
      Provider<TrackViaService> mTrackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new BaseFragment_MembersInjector(mTrackViaServiceProvider, firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectMTrackViaService(instance, mTrackViaServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  /**
   * The annotation names the exact field this method assigns.
   */
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.fragment.BaseFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(BaseFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.fragment.BaseFragment.mTrackViaService")
  public static void injectMTrackViaService(BaseFragment instance,
      TrackViaService mTrackViaService) {
    instance.mTrackViaService = mTrackViaService;
  }
}
