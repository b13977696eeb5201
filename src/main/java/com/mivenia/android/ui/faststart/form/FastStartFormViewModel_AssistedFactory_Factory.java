/*
 * Lets Dagger produce FastStartFormViewModel_AssistedFactory objects. It stores the application
 * and dispatcher providers, and each get() passes the providers themselves to the assisted
 * factory. Neither dependency is resolved here; that happens later, each time the assisted
 * factory's create runs.
 */
package com.mivenia.android.ui.faststart.form;

import com.mivenia.android.TrackViaApplication;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartFormViewModel_AssistedFactory_Factory implements Factory<FastStartFormViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<FastStartFormDispatcher> dispatcherProvider;

  public FastStartFormViewModel_AssistedFactory_Factory(Provider<TrackViaApplication> appProvider,
      Provider<FastStartFormDispatcher> dispatcherProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public FastStartFormViewModel_AssistedFactory get() {
    // Passing providers rather than their get() results keeps the dispatcher lookup deferred until
    // a view model is built. Resolving here would fix one dispatcher for every view model this
    // assisted factory makes.
    return newInstance(appProvider, dispatcherProvider);
  }

  public static FastStartFormViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<FastStartFormDispatcher> dispatcherProvider) {
    return new FastStartFormViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider);
  }

  public static FastStartFormViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> app, Provider<FastStartFormDispatcher> dispatcher) {
    return new FastStartFormViewModel_AssistedFactory(app, dispatcher);
  }
}
