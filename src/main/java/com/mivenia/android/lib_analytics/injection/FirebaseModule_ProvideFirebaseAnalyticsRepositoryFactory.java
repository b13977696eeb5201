/*
 * Dagger factory for FirebaseAnalyticsRepository. On each get it resolves the application through
 * a provider and passes it to FirebaseModule.provideFirebaseAnalyticsRepository. Holding a
 * Provider instead of the application defers creating the application until a repository is
 * requested. If the module returns null, checkNotNullFromProvides throws.
 */
package com.mivenia.android.lib_analytics.injection;

import com.mivenia.android.lib_analytics.AnalyticsApplication;
import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory implements Factory<FirebaseAnalyticsRepository> {
  private final FirebaseModule module;

  private final Provider<AnalyticsApplication> trackViaApplicationProvider;

  public FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory(FirebaseModule module,
      Provider<AnalyticsApplication> trackViaApplicationProvider) {
    this.module = module;
    this.trackViaApplicationProvider = trackViaApplicationProvider;
  }

  @Override
  public FirebaseAnalyticsRepository get() {
    // Asks the application provider on every call; in the component that provider is a
    // DoubleCheck, so the same application is passed each time.
    return provideFirebaseAnalyticsRepository(module, trackViaApplicationProvider.get());
  }

  public static FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory create(
      FirebaseModule module, Provider<AnalyticsApplication> trackViaApplicationProvider) {
    return new FirebaseModule_ProvideFirebaseAnalyticsRepositoryFactory(module, trackViaApplicationProvider);
  }

  public static FirebaseAnalyticsRepository provideFirebaseAnalyticsRepository(
      FirebaseModule instance, AnalyticsApplication trackViaApplication) {
    return Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalyticsRepository(trackViaApplication));
  }
}
