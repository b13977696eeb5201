/*
 * Dagger factory that produces HelpHubSelectionViewModel_AssistedFactory instances. Unlike the
 * dispatcher factory, it hands the application and dispatcher providers themselves to the assisted
 * factory rather than values resolved from them, so nothing is obtained from them here. Resolution
 * waits until the assisted factory's create runs.
 */
package com.mivenia.android.ui.navigation.helpHub.selection;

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
public final class HelpHubSelectionViewModel_AssistedFactory_Factory implements Factory<HelpHubSelectionViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<HelpHubSelectionDispatcher> dispatcherProvider;

  public HelpHubSelectionViewModel_AssistedFactory_Factory(
      Provider<TrackViaApplication> appProvider,
      Provider<HelpHubSelectionDispatcher> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public HelpHubSelectionViewModel_AssistedFactory get() {
    // Passing the providers, not their get results, keeps this call cheap and lets each later view
    // model creation pull current instances of the application and dispatcher.
    return newInstance(appProvider, dispatcherProvider);
  }

  public static HelpHubSelectionViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<HelpHubSelectionDispatcher> dispatcherProvider) {
    return new HelpHubSelectionViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider);
  }

  public static HelpHubSelectionViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider,
      Provider<HelpHubSelectionDispatcher> dispatcherProvider) {
    return new HelpHubSelectionViewModel_AssistedFactory(appProvider, dispatcherProvider);
  }
}
