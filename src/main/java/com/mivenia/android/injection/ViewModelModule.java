/*
 * Contributes LoginViewModel, NavigationDrawerViewModel and AccountsViewModel as class-keyed map
 * entries and pulls in the data library's UseCaseModule.
 */
package com.mivenia.android.injection;

import com.mivenia.android.lib_base_data.injection.module.UseCaseModule;
import com.mivenia.android.ui.login.LoginViewModel;
import com.mivenia.android.ui.navigation.NavigationDrawerViewModel;
import com.mivenia.android.ui.sea.AccountsViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

/**
 * Dagger module binding view models into the view model map.
 */
@dagger.Module(includes = { UseCaseModule.class })
public abstract class ViewModelModule {

    // Dagger takes the map's value type from the return type, so this entry lands in a map of
    // LoginViewModel values, not in the ViewModel map filled by TrackViaViewModelModule; that is
    // why the same key there does not clash.
    @Binds
    @IntoMap
    @com.mivenia.android.lib_base_ui.injection.ViewModelKey(LoginViewModel.class)
    public abstract LoginViewModel bindLoginViewModel(LoginViewModel viewModel);

    @Binds
    @IntoMap
    @com.mivenia.android.lib_base_ui.injection.ViewModelKey(NavigationDrawerViewModel.class)
    public abstract NavigationDrawerViewModel bindNavigationDrawerViewModel(NavigationDrawerViewModel viewModel);

    @Binds
    @IntoMap
    @com.mivenia.android.lib_base_ui.injection.ViewModelKey(AccountsViewModel.class)
    public abstract AccountsViewModel bindAccountsViewModel(AccountsViewModel viewModel);

}
