/*
 * Dagger member injector for UploadService that fills an already built instance rather than
 * constructing one. It holds a TrackViaService provider and, on each injectMembers call, takes a
 * value from it and assigns it to the instance's trackViaService field.
 */
package com.mivenia.android.lib_base_data.upload;

import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UploadService_MembersInjector implements MembersInjector<UploadService> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  public UploadService_MembersInjector(Provider<TrackViaService> trackViaServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  public static MembersInjector<UploadService> create(
      Provider<TrackViaService> trackViaServiceProvider) {
    return new UploadService_MembersInjector(trackViaServiceProvider);
  }

  @Override
  public void injectMembers(UploadService instance) {
    // get() is called again on every injection, so whether injected instances share one
    // TrackViaService depends on the provider's scope.
    injectTrackViaService(instance, trackViaServiceProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.lib_base_data.upload.UploadService.trackViaService")
  public static void injectTrackViaService(UploadService instance,
      TrackViaService trackViaService) {
    // Writes the field directly, so the field cannot be private; the static form lets generated
    // components inject without holding an injector object.
    instance.trackViaService = trackViaService;
  }
}
