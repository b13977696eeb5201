/*
 * Supplies a TrackViaService by delegating get() to the static provideTrackViaService. That method
 * asks the held NetModule for a value on every call, and nothing is cached in this class.
 */
package com.mivenia.android.lib_base_data.injection;

import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetModule_ProvideTrackViaServiceFactory implements Factory<TrackViaService> {
  private final NetModule module;

  public NetModule_ProvideTrackViaServiceFactory(NetModule module) {
    this.module = module;
  }

  @Override
  public TrackViaService get() {
    return provideTrackViaService(module);
  }

  public static NetModule_ProvideTrackViaServiceFactory create(NetModule module) {
    return new NetModule_ProvideTrackViaServiceFactory(module);
  }

  public static TrackViaService provideTrackViaService(NetModule instance) {
    // Rejects a null result from the module with an exception, so consumers never receive a null
    // TrackViaService.
    return Preconditions.checkNotNullFromProvides(instance.provideTrackViaService());
  }
}
