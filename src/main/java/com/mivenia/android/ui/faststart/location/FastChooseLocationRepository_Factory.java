/*
 * Produces FastChooseLocationRepository objects for Dagger from a single TrackViaService provider.
 * create wraps the provider, and get resolves it and constructs the repository through
 * newInstance.
 */
package com.mivenia.android.ui.faststart.location;

import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FastChooseLocationRepository_Factory implements Factory<FastChooseLocationRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  public FastChooseLocationRepository_Factory(
      Provider<TrackViaService> trackViaServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public FastChooseLocationRepository get() {
    // The service is fetched again on each call and a new repository is built around it, so no
    // repository is cached here.
    return newInstance(trackViaServiceProvider.get());
  }

  public static FastChooseLocationRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider) {
    return new FastChooseLocationRepository_Factory(trackViaServiceProvider);
  }

  public static FastChooseLocationRepository newInstance(TrackViaService trackViaService) {
    return new FastChooseLocationRepository(trackViaService);
  }
}
