/*
 * Supplies FastStartLoadingDispatcher objects to Dagger from a stored repository provider. Each
 * get() fetches a repository and passes it through newInstance to the dispatcher constructor, so
 * every call yields a new dispatcher.
 */
package com.mivenia.android.ui.faststart.loading;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartLoadingDispatcher_Factory implements Factory<FastStartLoadingDispatcher> {
  private final Provider<FastStartLoadingRepository> repositoryProvider;

  public FastStartLoadingDispatcher_Factory(Provider<FastStartLoadingRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastStartLoadingDispatcher get() {
    return newInstance(repositoryProvider.get());
  }

  public static FastStartLoadingDispatcher_Factory create(
      Provider<FastStartLoadingRepository> repositoryProvider) {
    return new FastStartLoadingDispatcher_Factory(repositoryProvider);
  }

  /**
   * Static entry point for building a dispatcher from a repository already in hand; get() uses it
   * as well.
   */
  public static FastStartLoadingDispatcher newInstance(FastStartLoadingRepository repository) {
    return new FastStartLoadingDispatcher(repository);
  }
}
