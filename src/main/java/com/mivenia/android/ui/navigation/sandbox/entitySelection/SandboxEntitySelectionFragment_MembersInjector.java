/*
 * Dagger members injector that sets the firebaseAnalyticsRepository field on a
 * SandboxEntitySelectionFragment that already exists. create wraps a provider. injectMembers takes
 * one repository from that provider and hands it to the static injectFirebaseAnalyticsRepository,
 * which assigns the field directly.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection;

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
public final class SandboxEntitySelectionFragment_MembersInjector implements MembersInjector<SandboxEntitySelectionFragment> {
  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  public SandboxEntitySelectionFragment_MembersInjector(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
  }

  public static MembersInjector<SandboxEntitySelectionFragment> create(
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider) {
    return new SandboxEntitySelectionFragment_MembersInjector(firebaseAnalyticsRepositoryProvider);
  }

  @Override
  public void injectMembers(SandboxEntitySelectionFragment instance) {
    // The provider is read on each injectMembers call, so injecting the same fragment twice
    // overwrites the field with whatever the provider returns at that time.
    injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionFragment.firebaseAnalyticsRepository")
  public static void injectFirebaseAnalyticsRepository(SandboxEntitySelectionFragment instance,
      FirebaseAnalyticsRepository firebaseAnalyticsRepository) {
    // Direct assignment needs the field to be visible from this package; InjectedFieldSignature
    // names that field.
    instance.firebaseAnalyticsRepository = firebaseAnalyticsRepository;
  }
}
