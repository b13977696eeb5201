/*
 * Assisted-inject module that pulls in the factory bindings from
 * AssistedInject_FormsViewModelAssistedFactoriesModule.
 */
package com.mivenia.android.lib_forms_ui.injection;

import com.squareup.inject.assisted.dagger2.AssistedModule;

import dagger.Module;

@AssistedModule
@Module(includes = AssistedInject_FormsViewModelAssistedFactoriesModule.class)
public abstract  class FormsViewModelAssistedFactoriesModule {
}
