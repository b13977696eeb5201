/*
 * Binds MultiSelectFragmentViewModel_AssistedFactory as the implementation of
 * MultiSelectFragmentViewModel.Factory, so injection sites ask for the interface.
 */
package com.mivenia.android.lib_forms_ui.injection;

import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragmentViewModel;
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.MultiSelectFragmentViewModel_AssistedFactory;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AssistedInject_FormsViewModelAssistedFactoriesModule {
  private AssistedInject_FormsViewModelAssistedFactoriesModule() { }

  @Binds
  abstract MultiSelectFragmentViewModel.Factory bind_com_mivenia_android_lib_forms_ui_fields_relationship_multiselect_MultiSelectFragmentViewModel(
      MultiSelectFragmentViewModel_AssistedFactory factory);
}
