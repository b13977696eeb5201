/*
 * Dagger factory for the tap-and-hold assisted ViewModel factory. It keeps the application and
 * dispatcher providers and hands them on unresolved, so the assisted factory can resolve them
 * later, once per ViewModel it creates.
 */
package com.mivenia.android.ui.discovery.grid;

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
public final class TapAndHoldViewModel_AssistedFactory_Factory implements Factory<TapAndHoldViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<TapAndHoldDispatcher> dispatcherProvider;

  public TapAndHoldViewModel_AssistedFactory_Factory(Provider<TrackViaApplication> appProvider,
      Provider<TapAndHoldDispatcher> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public TapAndHoldViewModel_AssistedFactory get() {
    // The providers themselves are passed rather than their get() results, so no application or
    // dispatcher is resolved here; resolution is deferred to each create call.
    return newInstance(appProvider, dispatcherProvider);
  }

  public static TapAndHoldViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider, Provider<TapAndHoldDispatcher> dispatcherProvider) {
    // Each create call returns a new factory wrapping the same two providers.
    return new TapAndHoldViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider);
  }

  public static TapAndHoldViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider, Provider<TapAndHoldDispatcher> dispatcherProvider) {
    // Builds the assisted factory directly from providers, bypassing any cached factory instance.
    return new TapAndHoldViewModel_AssistedFactory(appProvider, dispatcherProvider);
  }
}
