/*
 * Fills the analytics repository field of a SandboxSelectionFragment that was created elsewhere.
 * One Dagger provider is kept, and injectMembers asks it for a repository on each call. The static
 * injectFirebaseAnalyticsRepository then writes that repository straight into the fragment's
 * field.
 */
package com.mivenia.android.ui.navigation.sandbox.selection;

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
public final class SandboxSelectionFragment_MembersInjector implements MembersInjector<SandboxSelectionFragment> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SandboxSelectionFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<SandboxSelectionFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SandboxSelectionFragment_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(SandboxSelectionFragment instance) {
    // Needs to run before the fragment reads firebaseAnalyticsRepository; a repeat call overwrites
    // the field with the provider's next value.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  // Static, so callers holding a repository can assign it without an injector. The annotation
  // identifies the field written, which must be accessible from this package.
  @InjectedFieldSignature("com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(SandboxSelectionFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
