/*
 * Lets Dagger produce FastStartListViewModel_AssistedFactory objects from a dispatcher provider
 * and an application provider. get() hands the two providers themselves, dispatcher first, to
 * newInstance, which wraps them in a new assisted factory. No dispatcher or application is fetched
 * here; that happens later, when the assisted factory's create runs.
 */
package com.mivenia.android.ui.faststart.list;

import com.mivenia.android.TrackViaApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartListViewModel_AssistedFactory_Factory implements Factory<FastStartListViewModel_AssistedFactory> {
  private final Provider<FastStartListDispatcher> dispatcherProvider;

  private final Provider<TrackViaApplication> applicationProvider;

  public FastStartListViewModel_AssistedFactory_Factory(
      Provider<FastStartListDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FastStartListViewModel_AssistedFactory get() {
    // Forwarding providers keeps each view model's dispatcher lookup deferred. Resolving them here
    // would freeze one pair of values into the assisted factory.
    return newInstance(dispatcherProvider, applicationProvider);
  }

  public static FastStartListViewModel_AssistedFactory_Factory create(
      Provider<FastStartListDispatcher> dispatcherProvider,
      Provider<TrackViaApplication> applicationProvider) {
    return new FastStartListViewModel_AssistedFactory_Factory(dispatcherProvider, applicationProvider);
  }

  public static FastStartListViewModel_AssistedFactory newInstance(
      Provider<FastStartListDispatcher> dispatcher, Provider<TrackViaApplication> application) {
    return new FastStartListViewModel_AssistedFactory(dispatcher, application);
  }
}
