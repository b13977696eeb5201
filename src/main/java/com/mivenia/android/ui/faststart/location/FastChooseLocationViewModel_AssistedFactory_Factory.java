/*
 * Lets Dagger build FastChooseLocationViewModel_AssistedFactory, the object that later creates
 * view models from a SavedStateHandle. Unlike a plain factory, get passes the three providers on
 * unresolved. As a result, the dispatcher, session manager and application are fetched only when
 * the assisted factory's create runs. create builds this factory from the providers, and
 * newInstance performs the construction.
 */
package com.mivenia.android.ui.faststart.location;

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
    "rawtypes"
})
public final class FastChooseLocationViewModel_AssistedFactory_Factory implements Factory<FastChooseLocationViewModel_AssistedFactory> {
  private final Provider<FastChooseLocationDispatcher> dispatcherProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  private final Provider<TrackViaApplication> applicationProvider;

  public FastChooseLocationViewModel_AssistedFactory_Factory(
      Provider<FastChooseLocationDispatcher> dispatcherProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<TrackViaApplication> applicationProvider) {
    this.dispatcherProvider = dispatcherProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public FastChooseLocationViewModel_AssistedFactory get() {
    // The providers themselves are handed over rather than their get() results, so nothing is
    // resolved at this point; each view model created later receives freshly resolved values.
    return newInstance(dispatcherProvider, sessionManagerProvider, applicationProvider);
  }

  public static FastChooseLocationViewModel_AssistedFactory_Factory create(
      Provider<FastChooseLocationDispatcher> dispatcherProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<TrackViaApplication> applicationProvider) {
    return new FastChooseLocationViewModel_AssistedFactory_Factory(dispatcherProvider, sessionManagerProvider, applicationProvider);
  }

  // Static construction route that get uses; it takes providers, not instances, matching the
  // assisted factory's constructor.
  public static FastChooseLocationViewModel_AssistedFactory newInstance(
      Provider<FastChooseLocationDispatcher> dispatcherProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider,
      Provider<TrackViaApplication> applicationProvider) {
    return new FastChooseLocationViewModel_AssistedFactory(dispatcherProvider, sessionManagerProvider, applicationProvider);
  }
}
