/*
 * Supplies SandboxFilterSelectionRepository objects for Dagger, each built around a network
 * service from a single provider. create wraps the provider, and get() resolves it and passes the
 * service to newInstance, which calls the repository constructor.
 */
package com.mivenia.android.ui.navigation.sandbox.filter;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SandboxFilterSelectionRepository_Factory implements Factory<SandboxFilterSelectionRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  public SandboxFilterSelectionRepository_Factory(
      Provider<TrackViaService> trackViaServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public SandboxFilterSelectionRepository get() {
    // Each call resolves the service provider and constructs a new repository.
    return newInstance(trackViaServiceProvider.get());
  }

  public static SandboxFilterSelectionRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider) {
    return new SandboxFilterSelectionRepository_Factory(trackViaServiceProvider);
  }

  // Builds a repository from a service the caller already holds, skipping the provider.
  public static SandboxFilterSelectionRepository newInstance(TrackViaService trackViaService) {
    return new SandboxFilterSelectionRepository(trackViaService);
  }
}
