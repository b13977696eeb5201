/*
 * Adds DispatchViewModel and LoginViewModel to the ViewModel multibinding map, keyed by class
 * through the base UI library's ViewModelKey. Both methods return ViewModel, so both entries join
 * that one map, where a duplicate key fails the build.
 */
package com.mivenia.android.injection;

import androidx.lifecycle.ViewModel;

import com.mivenia.android.lib_base_ui.viewmodel.DispatchViewModel;
import com.mivenia.android.ui.login.LoginViewModel;

import dagger.Binds;
import dagger.multibindings.IntoMap;

@dagger.Module
public abstract class TrackViaViewModelModule {

    @Binds
    @IntoMap
    @com.mivenia.android.lib_base_ui.injection.ViewModelKey(DispatchViewModel.class)
    public abstract ViewModel bindDispatchViewModel(DispatchViewModel viewModel);

    @Binds
    @IntoMap
    @com.mivenia.android.lib_base_ui.injection.ViewModelKey(LoginViewModel.class)
    public abstract ViewModel bindLoginViewModel(LoginViewModel viewModel);
}
