/*
 * Lets Dagger produce FastStartLoadingViewModel_AssistedFactory objects from a dispatcher provider
 * and an application provider. get() hands the two providers themselves, dispatcher first, to
 * newInstance, which wraps them in a new assisted factory. No dispatcher or application is fetched
 * here; that happens later, each time the assisted factory's create runs.
 */
package com.mivenia.android.ui.faststart.loading;

import com.mivenia.android.TrackViaApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartLoadingViewModel_AssistedFactory_Factory implements Factory<FastStartLoadingViewModel_AssistedFactory> {
  private final Provider<FastStartLoadingDispatcher> dispatcherProvider;

  private final Provider<TrackViaApplication> applicationProvider;

  public FastStartLoadingViewModel_AssistedFactory_Factory(
      Provider<FastStartLoadingDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FastStartLoadingViewModel_AssistedFactory get() {
    // Forwarding providers keeps each view model's dispatcher lookup deferred. Resolving them here
    // would freeze one dispatcher and application into every view model this assisted factory
    // builds.
    return newInstance(dispatcherProvider, applicationProvider);
  }

  public static FastStartLoadingViewModel_AssistedFactory_Factory create(
      Provider<FastStartLoadingDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    return new FastStartLoadingViewModel_AssistedFactory_Factory(dispatcherProvider, applicationProvider);
  }

  public static FastStartLoadingViewModel_AssistedFactory newInstance(
      Provider<FastStartLoadingDispatcher> dispatcher, Provider<TrackViaApplication> application) {
    return new FastStartLoadingViewModel_AssistedFactory(dispatcher, application);
  }
}
