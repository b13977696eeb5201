/*
 * Dagger factory that produces SandboxEntitySelectionViewModel_AssistedFactory instances. It
 * passes the application and dispatcher providers through without calling get on them, so the
 * application and dispatcher are only resolved later, when the assisted factory's create builds a
 * view model with a caller-supplied SavedStateHandle. create and newInstance are the static entry
 * points for wiring code.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection;

import com.mivenia.android.TrackViaApplication;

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
public final class SandboxEntitySelectionViewModel_AssistedFactory_Factory implements Factory<SandboxEntitySelectionViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<SandboxEntitySelectionDispatcher> dispatcherProvider;

  public SandboxEntitySelectionViewModel_AssistedFactory_Factory(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxEntitySelectionDispatcher> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SandboxEntitySelectionViewModel_AssistedFactory get() {
    // Handing over the providers rather than instances keeps a new dispatcher available for each
    // view model the assisted factory later creates.
    return newInstance(appProvider, dispatcherProvider);
  }

  public static SandboxEntitySelectionViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxEntitySelectionDispatcher> dispatcherProvider) {
    return new SandboxEntitySelectionViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider);
  }

  public static SandboxEntitySelectionViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxEntitySelectionDispatcher> dispatcherProvider) {
    return new SandboxEntitySelectionViewModel_AssistedFactory(appProvider, dispatcherProvider);
  }
}
