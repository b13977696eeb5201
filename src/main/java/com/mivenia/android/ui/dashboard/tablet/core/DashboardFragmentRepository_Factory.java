/*
 * Supplies DashboardFragmentRepository instances for Dagger from two providers, one for
 * TrackViaService and one for XVDataService. get() resolves both providers and passes the results
 * to newInstance, which calls the repository constructor with the services in that order. create
 * builds a factory around the two providers. newInstance lets a caller that already holds both
 * services skip the providers.
 */
package com.mivenia.android.ui.dashboard.tablet.core;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardFragmentRepository_Factory implements Factory<DashboardFragmentRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  public DashboardFragmentRepository_Factory(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  @Override
  public DashboardFragmentRepository get() {
    // The providers are resolved on every call, so each repository gets whatever instances the
    // providers hand out at that moment.
    return newInstance(trackViaServiceProvider.get(), xvDataServiceProvider.get());
  }

  public static DashboardFragmentRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    return new DashboardFragmentRepository_Factory(trackViaServiceProvider, xvDataServiceProvider);
  }

  public static DashboardFragmentRepository newInstance(TrackViaService trackViaService,
      XVDataService xvDataService) {
    return new DashboardFragmentRepository(trackViaService, xvDataService);
  }
}
