/*
 * Dagger factory that builds FastStartDispatcher instances from a provided FastStartRepository.
 * The create method wraps the provider, and each get() resolves the repository and builds a new
 * dispatcher.
 */
package com.mivenia.android.ui.faststart;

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
public final class FastStartDispatcher_Factory implements Factory<FastStartDispatcher> {
  private final Provider<FastStartRepository> repositoryProvider;

  public FastStartDispatcher_Factory(Provider<FastStartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastStartDispatcher get() {
    // The repository is fetched from its provider on each get(), so whether dispatchers share one
    // repository depends on that provider's scope.
    return newInstance(repositoryProvider.get());
  }

  public static FastStartDispatcher_Factory create(Provider<FastStartRepository> repositoryProvider) {
    // Each create call returns a new factory around the given provider.
    return new FastStartDispatcher_Factory(repositoryProvider);
  }

  public static FastStartDispatcher newInstance(FastStartRepository repository) {
    // Builds a dispatcher directly from a repository, without going through a provider.
    return new FastStartDispatcher(repository);
  }
}
