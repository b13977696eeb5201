/*
 * Builds AccountsViewModel instances for Dagger from two providers, one for the accounts use case
 * and one for the session coordinator. The constructor or create stores the providers once. Each
 * get call then pulls values from both and passes them to newInstance, which calls the view
 * model's constructor directly.
 */
package com.mivenia.android.ui.sea;

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserAccountsUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AccountsViewModel_Factory implements Factory<AccountsViewModel> {
  private final Provider<GetUserAccountsUseCase> usersAccountsUseCaseProvider;

  private final Provider<SessionCoordinatorManager> sessionManagerProvider;

  public AccountsViewModel_Factory(Provider<GetUserAccountsUseCase> usersAccountsUseCaseProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    this.usersAccountsUseCaseProvider = usersAccountsUseCaseProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public AccountsViewModel get() {
    // Both dependencies are resolved at call time, not when the factory is built, in the order use
    // case then session manager.
    return newInstance(usersAccountsUseCaseProvider.get(), sessionManagerProvider.get());
  }

  public static AccountsViewModel_Factory create(
      Provider<GetUserAccountsUseCase> usersAccountsUseCaseProvider,
      Provider<SessionCoordinatorManager> sessionManagerProvider) {
    return new AccountsViewModel_Factory(usersAccountsUseCaseProvider, sessionManagerProvider);
  }

  public static AccountsViewModel newInstance(GetUserAccountsUseCase usersAccountsUseCase,
      SessionCoordinatorManager sessionManager) {
    return new AccountsViewModel(usersAccountsUseCase, sessionManager);
  }
}
