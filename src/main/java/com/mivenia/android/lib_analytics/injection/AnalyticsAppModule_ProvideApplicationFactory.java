/*
 * Dagger factory that obtains the application from AnalyticsAppModule.provideApplication. Both get
 * and the static helper go through checkNotNullFromProvides, which throws when the module returns
 * null. This class keeps no cache, and the component wraps it in DoubleCheck so that only one
 * instance is created.
 */
package com.mivenia.android.lib_analytics.injection;

import com.mivenia.android.lib_analytics.AnalyticsApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsAppModule_ProvideApplicationFactory implements Factory<AnalyticsApplication> {
  private final AnalyticsAppModule module;

  public AnalyticsAppModule_ProvideApplicationFactory(AnalyticsAppModule module) {
    this.module = module;
  }

  @Override
  public AnalyticsApplication get() {
    // Calls the module on every get; any reuse of the instance comes from the wrapping provider.
    return provideApplication(module);
  }

  public static AnalyticsAppModule_ProvideApplicationFactory create(AnalyticsAppModule module) {
    return new AnalyticsAppModule_ProvideApplicationFactory(module);
  }

  /**
   * Usable without a factory instance: it calls the module directly and rejects a null result.
   */
  public static AnalyticsApplication provideApplication(AnalyticsAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideApplication());
  }
}
