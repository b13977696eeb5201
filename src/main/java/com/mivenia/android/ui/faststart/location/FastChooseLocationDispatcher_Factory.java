/*
 * Builds FastChooseLocationDispatcher objects for Dagger by taking a repository and the
 * application object from two providers and passing them to the dispatcher's constructor. create
 * stores the providers once, and each later get call resolves both of them and goes through
 * newInstance.
 */
package com.mivenia.android.ui.faststart.location;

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
public final class FastChooseLocationDispatcher_Factory implements Factory<FastChooseLocationDispatcher> {
  private final Provider<FastChooseLocationRepository> repositoryProvider;

  private final Provider<TrackViaApplication> appProvider;

  public FastChooseLocationDispatcher_Factory(
      Provider<FastChooseLocationRepository> repositoryProvider,
      Provider<TrackViaApplication> appProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appProvider = appProvider;
  }

  @Override
  public FastChooseLocationDispatcher get() {
    // Resolves the repository provider first and the app provider second on every call, then
    // constructs a new dispatcher, since this class keeps no instance between calls.
    return newInstance(repositoryProvider.get(), appProvider.get());
  }

  public static FastChooseLocationDispatcher_Factory create(
      Provider<FastChooseLocationRepository> repositoryProvider,
      Provider<TrackViaApplication> appProvider) {
    return new FastChooseLocationDispatcher_Factory(repositoryProvider, appProvider);
  }

  // Static constructor route that get uses; callers that already hold both arguments can also use
  // it without any providers.
  public static FastChooseLocationDispatcher newInstance(FastChooseLocationRepository repository,
      TrackViaApplication app) {
    return new FastChooseLocationDispatcher(repository, app);
  }
}
