/*
 * Supplies DashboardFragmentDispatcher instances for Dagger. get() takes a repository from the
 * held provider and passes it to newInstance, which calls the dispatcher constructor. create wraps
 * a provider in a new factory. newInstance can also be called directly with a repository already
 * in hand.
 */
package com.mivenia.android.ui.dashboard.tablet.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DashboardFragmentDispatcher_Factory implements Factory<DashboardFragmentDispatcher> {
  private final Provider<DashboardFragmentRepository> repositoryProvider;

  public DashboardFragmentDispatcher_Factory(Provider<DashboardFragmentRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DashboardFragmentDispatcher get() {
    // Each call builds a new dispatcher. Whether the repository is shared between dispatchers
    // depends on what the provider returns.
    return newInstance(repositoryProvider.get());
  }

  public static DashboardFragmentDispatcher_Factory create(
      Provider<DashboardFragmentRepository> repositoryProvider) {
    return new DashboardFragmentDispatcher_Factory(repositoryProvider);
  }

  public static DashboardFragmentDispatcher newInstance(DashboardFragmentRepository repository) {
    return new DashboardFragmentDispatcher(repository);
  }
}
