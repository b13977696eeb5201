/*
 * Supplies the SandboxSelectionViewModel assisted factory to Dagger. It holds three providers: the
 * application, the dispatcher and the session manager. get() hands the providers, not their
 * values, to newInstance, which calls the assisted factory's constructor. Because no provider is
 * resolved here, none of the three dependencies is created until the assisted factory builds a
 * view model.
 */
package com.mivenia.android.ui.navigation.sandbox.selection;

import com.mivenia.android.TrackViaApplication;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;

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
public final class SandboxSelectionViewModel_AssistedFactory_Factory implements Factory<SandboxSelectionViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<SandboxSelectionDispatcher> dispatcherProvider;

  // The session manager provider is passed on unchanged and is used by the assisted factory
  // alongside the dispatcher provider.
  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public SandboxSelectionViewModel_AssistedFactory_Factory(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxSelectionDispatcher> dispatcherProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public SandboxSelectionViewModel_AssistedFactory get() {
    // The providers are forwarded unresolved, so building the assisted factory has no cost beyond
    // allocating it.
    return newInstance(appProvider, dispatcherProvider, sessionManagerProvider);
  }

  public static SandboxSelectionViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxSelectionDispatcher> dispatcherProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new SandboxSelectionViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider, sessionManagerProvider);
  }

  // Takes providers because the assisted factory resolves them on each create call. The order
  // application, dispatcher, session manager must match its constructor.
  public static SandboxSelectionViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider,
      Provider<SandboxSelectionDispatcher> dispatcherProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new SandboxSelectionViewModel_AssistedFactory(appProvider, dispatcherProvider, sessionManagerProvider);
  }
}
