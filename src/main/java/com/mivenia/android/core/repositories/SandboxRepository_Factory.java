/*
 * Builds SandboxRepository instances for Dagger from a provider of TrackViaService.
 */
package com.mivenia.android.core.repositories;

import com.mivenia.android.lib_base_data.network.TrackViaService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SandboxRepository_Factory implements Factory<SandboxRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  public SandboxRepository_Factory(Provider<TrackViaService> trackViaServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public SandboxRepository get() {
    // Each call asks the provider for a service and constructs a new repository; nothing is cached
    // here, so two calls give two repositories.
    return newInstance(trackViaServiceProvider.get());
  }

  public static SandboxRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider) {
    return new SandboxRepository_Factory(trackViaServiceProvider);
  }

  /**
   * Lets callers build a repository from a service they already hold, without going through a
   * provider.
   */
  public static SandboxRepository newInstance(TrackViaService trackViaService) {
    return new SandboxRepository(trackViaService);
  }
}
