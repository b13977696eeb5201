/*
 * Binds ViewModelProvider.Factory to ViewModelFactory and registers ViewModels in the class-keyed
 * map defined by ViewModelKey.
 */
package com.mivenia.android.lib_base_ui.injection.module;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.mivenia.android.lib_base_ui.environmentDialog.EnvironmentPickerDialogFragmentViewModel;
import com.mivenia.android.lib_base_ui.injection.ViewModelKey;
import com.mivenia.android.lib_base_ui.injection.factory.ViewModelFactory;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class ViewModelModule {

    /**
     * Any request for ViewModelProvider.Factory receives the ViewModelFactory that Dagger builds.
     */
    @Binds
    @NotNull
    public abstract ViewModelProvider.Factory bindViewModelFactory(@NotNull ViewModelFactory factory);

    /**
     * Puts this ViewModel in the ViewModel map under
     * EnvironmentPickerDialogFragmentViewModel.class, and each further ViewModel needs its own
     * entry like this.
     */
    @Binds
    @IntoMap
    @ViewModelKey(EnvironmentPickerDialogFragmentViewModel.class)
    @NotNull
    public abstract ViewModel bindEnvironmentPickerDialogFragmentViewModel(@NotNull EnvironmentPickerDialogFragmentViewModel viewModel);
}
