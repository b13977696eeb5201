/*
 * Dagger factory for the fast-start assisted ViewModel factory. It keeps the dispatcher and
 * application providers and hands them on unresolved, so the assisted factory resolves them once
 * per ViewModel it creates.
 */
package com.mivenia.android.ui.faststart;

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
public final class FastStartViewModel_AssistedFactory_Factory implements Factory<FastStartViewModel_AssistedFactory> {
  private final Provider<FastStartDispatcher> dispatcherProvider;

  private final Provider<TrackViaApplication> applicationProvider;

  public FastStartViewModel_AssistedFactory_Factory(Provider<FastStartDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FastStartViewModel_AssistedFactory get() {
    // The providers are passed as they are, not resolved, so no dispatcher or application is
    // created when the assisted factory is built.
    return newInstance(dispatcherProvider, applicationProvider);
  }

  public static FastStartViewModel_AssistedFactory_Factory create(
      Provider<FastStartDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    // Each create call returns a new factory holding the same two providers.
    return new FastStartViewModel_AssistedFactory_Factory(dispatcherProvider, applicationProvider);
  }

  public static FastStartViewModel_AssistedFactory newInstance(
      Provider<FastStartDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    // Builds the assisted factory directly from providers, without a cached factory instance.
    return new FastStartViewModel_AssistedFactory(dispatcherProvider, applicationProvider);
  }
}
