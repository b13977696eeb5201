/*
 * Lets Dagger construct FastStartUploadViewModel_AssistedFactory from three providers, for the
 * application, the upload dispatcher and Gson. get hands the providers over unresolved, so their
 * values are fetched each time the assisted factory creates a view model rather than when this
 * factory runs. create stores the providers, and newInstance performs the construction.
 */
package com.mivenia.android.ui.faststart.upload;

import com.google.gson.Gson;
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
public final class FastStartUploadViewModel_AssistedFactory_Factory implements Factory<FastStartUploadViewModel_AssistedFactory> {
  private final Provider<TrackViaApplication> appProvider;

  private final Provider<FastStartUploadDispatcher> dispatcherProvider;

  private final Provider<Gson> gsonProvider;

  public FastStartUploadViewModel_AssistedFactory_Factory(
      Provider<TrackViaApplication> appProvider,
      Provider<FastStartUploadDispatcher> dispatcherProvider, Provider<Gson> gsonProvider) {
    this.appProvider = appProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public FastStartUploadViewModel_AssistedFactory get() {
    // Passing providers instead of their get() results defers resolving them to each view model
    // creation.
    return newInstance(appProvider, dispatcherProvider, gsonProvider);
  }

  public static FastStartUploadViewModel_AssistedFactory_Factory create(
      Provider<TrackViaApplication> appProvider,
      Provider<FastStartUploadDispatcher> dispatcherProvider, Provider<Gson> gsonProvider) {
    return new FastStartUploadViewModel_AssistedFactory_Factory(appProvider, dispatcherProvider, gsonProvider);
  }

  // Static route used by get; parameter order (app, dispatcher, gson) must match the assisted
  // factory's constructor.
  public static FastStartUploadViewModel_AssistedFactory newInstance(
      Provider<TrackViaApplication> appProvider,
      Provider<FastStartUploadDispatcher> dispatcherProvider, Provider<Gson> gsonProvider) {
    return new FastStartUploadViewModel_AssistedFactory(appProvider, dispatcherProvider, gsonProvider);
  }
}
