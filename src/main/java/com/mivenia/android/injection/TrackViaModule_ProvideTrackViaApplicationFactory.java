/*
 * Dagger's provider for the TrackViaApplication binding: get and the static
 * provideTrackViaApplication both delegate to TrackViaModule.provideTrackViaApplication on the
 * held module.
 */
package com.mivenia.android.injection;

import com.mivenia.android.TrackViaApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TrackViaModule_ProvideTrackViaApplicationFactory implements Factory<TrackViaApplication> {
  private final TrackViaModule module;

  public TrackViaModule_ProvideTrackViaApplicationFactory(TrackViaModule module) {
    this.module = module;
  }

  @Override
  public TrackViaApplication get() {
    return provideTrackViaApplication(module);
  }

  public static TrackViaModule_ProvideTrackViaApplicationFactory create(TrackViaModule module) {
    return new TrackViaModule_ProvideTrackViaApplicationFactory(module);
  }

  public static TrackViaApplication provideTrackViaApplication(TrackViaModule instance) {
    // checkNotNullFromProvides throws NullPointerException when the module returns null, for
    // example when TrackViaModule was constructed with a null application.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackViaApplication());
  }
}
