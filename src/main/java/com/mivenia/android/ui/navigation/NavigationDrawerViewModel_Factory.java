/*
 * Builds NavigationDrawerViewModel objects for Dagger. get takes an AccountCoordinator from its
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider in a
 * new factory, and newInstance also lets a caller build the view model from a coordinator it
 * already has.
 */
package com.mivenia.android.ui.navigation;

import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator;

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
public final class NavigationDrawerViewModel_Factory implements Factory<NavigationDrawerViewModel> {
  private final Provider<AccountCoordinator> accountCoordinatorProvider;

  public NavigationDrawerViewModel_Factory(
      Provider<AccountCoordinator> accountCoordinatorProvider) {
    this.accountCoordinatorProvider = accountCoordinatorProvider;
  }

  // Nothing is cached here, so each get call builds a new view model and asks the provider again.
  @Override
  public NavigationDrawerViewModel get() {
    return newInstance(accountCoordinatorProvider.get());
  }

  public static NavigationDrawerViewModel_Factory create(
      Provider<AccountCoordinator> accountCoordinatorProvider) {
    return new NavigationDrawerViewModel_Factory(accountCoordinatorProvider);
  }

  public static NavigationDrawerViewModel newInstance(AccountCoordinator accountCoordinator) {
    return new NavigationDrawerViewModel(accountCoordinator);
  }
}
