/*
 * Supplies FastStartFormDispatcher objects to Dagger from a stored repository provider. Each get()
 * pulls a repository from that provider and hands it through newInstance to the dispatcher
 * constructor, so every call yields a new dispatcher.
 */
package com.mivenia.android.ui.faststart.form;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FastStartFormDispatcher_Factory implements Factory<FastStartFormDispatcher> {
  private final Provider<FastStartFormRepository> repositoryProvider;

  public FastStartFormDispatcher_Factory(Provider<FastStartFormRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastStartFormDispatcher get() {
    return newInstance(repositoryProvider.get());
  }

  public static FastStartFormDispatcher_Factory create(
      Provider<FastStartFormRepository> repositoryProvider) {
    return new FastStartFormDispatcher_Factory(repositoryProvider);
  }

  /**
   * Static entry point for building a dispatcher from a repository already in hand; get() routes
   * through it too.
   */
  public static FastStartFormDispatcher newInstance(FastStartFormRepository repository) {
    return new FastStartFormDispatcher(repository);
  }
}
