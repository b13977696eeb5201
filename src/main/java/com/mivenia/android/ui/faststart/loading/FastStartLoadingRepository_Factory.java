/*
 * Supplies FastStartLoadingRepository objects to Dagger from two providers, one for
 * TrackViaService and one for XVDataService. The public constructor and create only store the
 * providers, so nothing is resolved until get(). Each get() resolves both providers at that moment
 * and passes the results, in that order, to newInstance, which calls the repository constructor.
 */
package com.mivenia.android.ui.faststart.loading;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartLoadingRepository_Factory implements Factory<FastStartLoadingRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  public FastStartLoadingRepository_Factory(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  @Override
  public FastStartLoadingRepository get() {
    // Both providers are asked anew on every call. Whether repositories share service objects
    // therefore depends on how those providers are bound.
    return newInstance(trackViaServiceProvider.get(), xvDataServiceProvider.get());
  }

  public static FastStartLoadingRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    return new FastStartLoadingRepository_Factory(trackViaServiceProvider, xvDataServiceProvider);
  }

  public static FastStartLoadingRepository newInstance(TrackViaService trackViaService,
      XVDataService xvDataService) {
    return new FastStartLoadingRepository(trackViaService, xvDataService);
  }
}
