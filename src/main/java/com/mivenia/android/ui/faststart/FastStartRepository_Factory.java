/*
 * Dagger factory that builds FastStartRepository instances from two service providers. Each get()
 * resolves both services and passes them to the repository constructor, in the order that
 * constructor expects.
 */
package com.mivenia.android.ui.faststart;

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
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FastStartRepository_Factory implements Factory<FastStartRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  private final Provider<XVDataService> xvDataServiceProvider;

  public FastStartRepository_Factory(Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
    this.xvDataServiceProvider = xvDataServiceProvider;
  }

  @Override
  public FastStartRepository get() {
    // Both services are resolved per call; sharing across repositories depends on how each
    // provider is scoped.
    return newInstance(trackViaServiceProvider.get(), xvDataServiceProvider.get());
  }

  public static FastStartRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider,
      Provider<XVDataService> xvDataServiceProvider) {
    // Each create call returns a new factory holding the two providers.
    return new FastStartRepository_Factory(trackViaServiceProvider, xvDataServiceProvider);
  }

  public static FastStartRepository newInstance(TrackViaService trackViaService,
      XVDataService xvDataService) {
    // Builds a repository directly from already-resolved services.
    return new FastStartRepository(trackViaService, xvDataService);
  }
}
