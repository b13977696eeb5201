/*
 * Fills the injected fields of a NavigationDrawerFragment: two declared on the base fragment and
 * three of its own. injectMembers takes one value from each of the five providers. It sends the
 * first two to BaseFragment_MembersInjector's static setters and the other three to the static
 * setters here, and each setter assigns one fragment field directly.
 */
package com.mivenia.android.ui.navigation;

import com.mivenia.android.lib_analytics.firebase.FirebaseAnalyticsRepository;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.TrackViaService;
import com.mivenia.android.lib_base_ui.fragment.BaseFragment_MembersInjector;
import com.mivenia.android.ui.sea.AccountsViewModel;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NavigationDrawerFragment_MembersInjector implements MembersInjector<NavigationDrawerFragment> {
  // Providers are held instead of values, so every injectMembers call fetches from them again.
  // Each provider's binding decides whether the same object comes back.
  private final Provider<TrackViaService> mTrackViaServiceProvider;

  private final Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider;

  private final Provider<NavigationDrawerViewModel> viewModelProvider;

  private final Provider<AccountsViewModel> accountsViewModelProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public NavigationDrawerFragment_MembersInjector(
      Provider<TrackViaService> mTrackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<NavigationDrawerViewModel> viewModelProvider,
      Provider<AccountsViewModel> accountsViewModelProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.mTrackViaServiceProvider = mTrackViaServiceProvider;
    this.firebaseAnalyticsRepositoryProvider = firebaseAnalyticsRepositoryProvider;
    this.viewModelProvider = viewModelProvider;
    this.accountsViewModelProvider = accountsViewModelProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  // Static entry point equivalent to the constructor, typed as the MembersInjector interface.
  public static MembersInjector<NavigationDrawerFragment> create(
      Provider<TrackViaService> mTrackViaServiceProvider,
      Provider<FirebaseAnalyticsRepository> firebaseAnalyticsRepositoryProvider,
      Provider<NavigationDrawerViewModel> viewModelProvider,
      Provider<AccountsViewModel> accountsViewModelProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new NavigationDrawerFragment_MembersInjector(mTrackViaServiceProvider, firebaseAnalyticsRepositoryProvider, viewModelProvider, accountsViewModelProvider, sessionManagerProvider);
  }

  @Override
  public void injectMembers(NavigationDrawerFragment instance) {
    // Base-class fields are set first, through the base injector, then the fragment's own. If any
    // get throws, every field after it stays unset.
    BaseFragment_MembersInjector.injectMTrackViaService(instance, mTrackViaServiceProvider.get());
    BaseFragment_MembersInjector.injectFirebaseAnalyticsRepository(instance, firebaseAnalyticsRepositoryProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectAccountsViewModel(instance, accountsViewModelProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  // These setters are public and static, so a caller holding a fragment and a value can set one
  // field without going through the providers.
  @InjectedFieldSignature("com.mivenia.android.ui.navigation.NavigationDrawerFragment.accountsViewModel")
  public static void injectAccountsViewModel(NavigationDrawerFragment instance,
      AccountsViewModel accountsViewModel) {
    instance.accountsViewModel = accountsViewModel;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.navigation.NavigationDrawerFragment.sessionManager")
  public static void injectSessionManager(NavigationDrawerFragment instance,
      SessionCoordinatorManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  @InjectedFieldSignature("com.mivenia.android.ui.navigation.NavigationDrawerFragment.viewModel")
  public static void injectViewModel(NavigationDrawerFragment instance,
      NavigationDrawerViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
