/*
 * Dagger-generated injector that fills the fragment's package-visible trackViaService field from a
 * provider. injectMembers fetches an instance from the provider on each call and assigns it
 * through the static helper, which generated components can also call directly.
 */
package com.mivenia.android.lib_base_ui.share;

import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ShareDialogFragment_MembersInjector implements MembersInjector<ShareDialogFragment> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  public ShareDialogFragment_MembersInjector(Provider<TrackViaService> trackViaServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  public static MembersInjector<ShareDialogFragment> create(
      Provider<TrackViaService> trackViaServiceProvider) {
    return new ShareDialogFragment_MembersInjector(trackViaServiceProvider);
  }

  @Override
  public void injectMembers(ShareDialogFragment instance) {
    // Calls get() each time this runs. Whether callers share one instance depends on the
    // provider's scope.
    injectTrackViaService(instance, trackViaServiceProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_ui.share.ShareDialogFragment.trackViaService")
  public static void injectTrackViaService(ShareDialogFragment instance,
      TrackViaService trackViaService) {
    instance.trackViaService = trackViaService;
  }
}
