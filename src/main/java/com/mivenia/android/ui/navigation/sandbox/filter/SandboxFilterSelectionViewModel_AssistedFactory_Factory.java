/*
 * Supplies the SandboxFilterSelectionViewModel assisted factory to Dagger. It holds the
 * application provider and the dispatcher provider. get() passes the providers themselves, not
 * their values, to newInstance, which calls the assisted factory's constructor. Neither dependency
 * is resolved here; that happens later, when the assisted factory's create(handle) runs.
 */
package com.mivenia.android.ui.navigation.sandbox.filter;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SandboxFilterSelectionViewModel_AssistedFactory_Factory implements Factory<SandboxFilterSelectionViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<SandboxFilterSelectionDispatcher> dispatcherProvider;

  public SandboxFilterSelectionViewModel_AssistedFactory_Factory(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxFilterSelectionDispatcher> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public SandboxFilterSelectionViewModel_AssistedFactory get() {
    // The providers are handed over unresolved, so building the assisted factory never creates the
    // application or the dispatcher.
    return newInstance(appProvider, dispatcherProvider);
  }

  public static SandboxFilterSelectionViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxFilterSelectionDispatcher> dispatcherProvider) {
    return new SandboxFilterSelectionViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider);
  }

  // Takes providers rather than values because the assisted factory resolves them itself on each
  // create call.
  public static SandboxFilterSelectionViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxFilterSelectionDispatcher> dispatcherProvider) {
    return new SandboxFilterSelectionViewModel_AssistedFactory(appProvider, dispatcherProvider);
  }
}
