/*
 * Builds FastStartUploadDispatcher objects for Dagger from a FastStartRepository provider. create
 * stores the provider, and get resolves it and constructs the dispatcher through newInstance.
 */
package com.mivenia.android.ui.faststart.upload;

import com.mivenia.android.ui.faststart.FastStartRepository;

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
public final class FastStartUploadDispatcher_Factory implements Factory<FastStartUploadDispatcher> {
  private final Provider<FastStartRepository> repositoryProvider;

  public FastStartUploadDispatcher_Factory(Provider<FastStartRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FastStartUploadDispatcher get() {
    // A new dispatcher is built on every call around whatever repository the provider returns at
    // that moment.
    return newInstance(repositoryProvider.get());
  }

  public static FastStartUploadDispatcher_Factory create(
      Provider<FastStartRepository> repositoryProvider) {
    return new FastStartUploadDispatcher_Factory(repositoryProvider);
  }

  public static FastStartUploadDispatcher newInstance(FastStartRepository repository) {
    return new FastStartUploadDispatcher(repository);
  }
}
