/*
 * Fills the analytics repository field of a SandboxFilterSelectionFragment after the fragment has
 * been created elsewhere. The injector stores one Dagger provider, and injectMembers asks it for a
 * repository on every call. The result is passed to the static injectFirebaseAnalyticsRepository,
 * which assigns the field directly.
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
public final class SandboxFilterSelectionFragment_MembersInjector implements MembersInjector<SandboxFilterSelectionFragment> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SandboxFilterSelectionFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<SandboxFilterSelectionFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SandboxFilterSelectionFragment_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(SandboxFilterSelectionFragment instance) {
    // Must complete before the fragment touches firebaseAnalyticsRepository; calling it again
    // replaces the field with whatever the provider returns next.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  // Static, so a component can assign a repository it already holds. The annotation records the
  // target field, which must be visible in this package for the direct write to compile.
  @InjectedFieldSignature("com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(
      SandboxFilterSelectionFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
