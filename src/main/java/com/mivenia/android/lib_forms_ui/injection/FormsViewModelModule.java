/*
 * Adds CheckboxDialogFragmentViewModel to the ViewModel map multibinding, keyed by its class.
 */
package com.mivenia.android.lib_forms_ui.injection;

import androidx.lifecycle.ViewModel;

import com.mivenia.android.lib_base_ui.injection.ViewModelKey;
import com.mivenia.android.lib_forms_ui.viewmodel.CheckboxDialogFragmentViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import org.jetbrains.annotations.NotNull;

@Module
public abstract class FormsViewModelModule {

        /**
         * A lookup by CheckboxDialogFragmentViewModel.class then yields the injected instance.
         */
        @Binds
        @IntoMap
        @ViewModelKey(CheckboxDialogFragmentViewModel.class)
        @NotNull
        public abstract ViewModel bindCheckboxDialogFragmentViewModel(@NotNull CheckboxDialogFragmentViewModel checkboxDialogFragmentViewModel);


}
