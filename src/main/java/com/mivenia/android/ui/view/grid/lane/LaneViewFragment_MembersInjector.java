/*
 * Fills a LaneViewFragment's two service fields from Dagger providers. The constructor or create
 * stores both providers, and injectMembers takes one instance from each at call time and writes it
 * through the static injectors. Those injectors can also be called alone to set a single field.
 */
package com.mivenia.android.ui.view.grid.lane;

import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_data.network.data.XVDataService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
@QualifierMetadata({})
@DaggerGenerated
public final class LaneViewFragment_MembersInjector implements MembersInjector<LaneViewFragment> {
  // Held unresolved; the service is fetched only when injectMembers runs.
  private final Provider<TrackViaService> mTrackViaServiceProvider;

  private final Provider<XVDataService> mXvDataServiceProvider;

  public LaneViewFragment_MembersInjector(Provider<TrackViaService> mTrackViaServiceProvider,
      Provider<XVDataService> mXvDataServiceProvider) {
    this.mTrackViaServiceProvider = mTrackViaServiceProvider;
    this.mXvDataServiceProvider = mXvDataServiceProvider;
  }

  public static MembersInjector<LaneViewFragment> create(
      Provider<TrackViaService> mTrackViaServiceProvider,
      Provider<XVDataService> mXvDataServiceProvider) {
    return new LaneViewFragment_MembersInjector(mTrackViaServiceProvider, mXvDataServiceProvider);
  }

  @Override
  public void injectMembers(LaneViewFragment instance) {
    // Each injectMembers call queries the providers again, so whether fragments share one service
    // instance depends on the provider's scope, not on this class.
    injectMTrackViaService(instance, mTrackViaServiceProvider.get());
    injectMXvDataService(instance, mXvDataServiceProvider.get());
  }

  // The annotation names the field this method writes, and the direct assignment means that field
  // cannot be private.
  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.lane.LaneViewFragment.mTrackViaService")
  public static void injectMTrackViaService(LaneViewFragment instance,
      TrackViaService mTrackViaService) {
    instance.mTrackViaService = mTrackViaService;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.view.grid.lane.LaneViewFragment.mXvDataService")
  public static void injectMXvDataService(LaneViewFragment instance, XVDataService mXvDataService) {
    instance.mXvDataService = mXvDataService;
  }
}
