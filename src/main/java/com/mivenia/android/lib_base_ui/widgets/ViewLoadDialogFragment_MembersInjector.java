/*
 * Supplies a ViewLoadDialogFragment's two service dependencies from Provider objects.
 * injectMembers asks each provider for an instance and assigns it through the static inject
 * methods, trackViaService first and firebaseAnalyticsRepository second. The static methods can
 * also be called alone to set a single field.
 */
package com.mivenia.android.lib_base_ui.widgets;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.network.TrackViaService;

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
public final class ViewLoadDialogFragment_MembersInjector implements MembersInjector<ViewLoadDialogFragment> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public ViewLoadDialogFragment_MembersInjector(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  // Equivalent to the constructor; the providers are stored, not invoked, so no dependency is
  // obtained until injectMembers runs.
  public static MembersInjector<ViewLoadDialogFragment> create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new ViewLoadDialogFragment_MembersInjector (trackViaServiceProvider, firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(ViewLoadDialogFragment instance) {
    injectTrackViaService(instance, trackViaServiceProvider.get());
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  // Writes straight to the fragment's field, which must therefore stay non-private and keep the
  // name given in the annotation.
  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment.trackViaService")
  public static void injectTrackViaService(ViewLoadDialogFragment instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.widgets.ViewLoadDialogFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(ViewLoadDialogFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
