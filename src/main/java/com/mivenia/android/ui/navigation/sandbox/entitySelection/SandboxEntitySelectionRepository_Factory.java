/*
 * Dagger factory that builds a SandboxEntitySelectionRepository around a TrackViaService. create
 * wraps the service provider. get resolves the service on every call and passes it to newInstance,
 * which invokes the repository constructor. Unlike HelpHubSelectionRepository_Factory, this
 * factory needs a dependency, so it is not a shared singleton.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection;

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
public final class SandboxEntitySelectionRepository_Factory implements Factory<SandboxEntitySelectionRepository> {
  private final Provider<TrackViaService> trackViaServiceProvider;

  public SandboxEntitySelectionRepository_Factory(
      Provider<TrackViaService> trackViaServiceProvider) {
    this.trackViaServiceProvider = trackViaServiceProvider;
  }

  @Override
  public SandboxEntitySelectionRepository get() {
    // A new repository is built on each get call; any sharing of the service comes from how its
    // provider is bound.
    return newInstance(trackViaServiceProvider.get());
  }

  public static SandboxEntitySelectionRepository_Factory create(
      Provider<TrackViaService> trackViaServiceProvider) {
    return new SandboxEntitySelectionRepository_Factory(trackViaServiceProvider);
  }

  public static SandboxEntitySelectionRepository newInstance(TrackViaService trackViaService) {
    return new SandboxEntitySelectionRepository(trackViaService);
  }
}
