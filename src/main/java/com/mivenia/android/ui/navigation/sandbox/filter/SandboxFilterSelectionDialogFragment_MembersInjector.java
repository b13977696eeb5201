/*
 * Fills the analytics repository field of a SandboxFilterSelectionDialogFragment that was created
 * elsewhere, using one Dagger provider. The injector keeps that provider, and injectMembers asks
 * it for a value on each call. That value goes to the static injectFirebaseAnalyticsRepository,
 * which writes the fragment's field directly.
 */
package com.mivenia.android.ui.navigation.sandbox.filter;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SandboxFilterSelectionDialogFragment_MembersInjector implements MembersInjector<SandboxFilterSelectionDialogFragment> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SandboxFilterSelectionDialogFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<SandboxFilterSelectionDialogFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SandboxFilterSelectionDialogFragment_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(SandboxFilterSelectionDialogFragment instance) {
    // Until this runs, the fragment's firebaseAnalyticsRepository field holds no injected value,
    // so it must run before the fragment first uses analytics.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  // Static, so a component that already holds a repository can set the field without building this
  // injector. The annotation names the exact field being written, and that field must be reachable
  // from this package because it is assigned directly.
  @InjectedFieldSignature("com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionDialogFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(
      SandboxFilterSelectionDialogFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
