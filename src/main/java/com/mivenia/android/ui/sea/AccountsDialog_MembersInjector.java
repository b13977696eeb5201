/*
 * Supplies AccountsDialog's viewModel field from a Provider. create wraps the provider, and
 * injectMembers asks it for a value and writes that value straight into the field.
 */
package com.mivenia.android.ui.sea;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AccountsDialog_MembersInjector implements MembersInjector<AccountsDialog> {
  private final Provider<AccountsViewModel> viewModelProvider;

  public AccountsDialog_MembersInjector(Provider<AccountsViewModel> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccountsDialog> create(
      Provider<AccountsViewModel> viewModelProvider) {
    return new AccountsDialog_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AccountsDialog instance) {
    // Calls get on every injection; whether each dialog gets its own view model depends on how the
    // provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  @InjectedFieldSignature("com.mivenia.android.ui.sea.AccountsDialog.viewModel")
  public static void injectViewModel(AccountsDialog instance, AccountsViewModel viewModel) {
    instance.viewModel = viewModel;
  }
}
