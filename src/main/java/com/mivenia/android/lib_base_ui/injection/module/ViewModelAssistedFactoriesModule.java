/*
 * Adds the assisted-inject factory bindings to the graph by including
 * AssistedInject_ViewModelAssistedFactoriesModule.
 */
package com.mivenia.android.lib_base_ui.injection.module;

import com.squareup.inject.assisted.dagger2.AssistedModule;

import dagger.Module;

@AssistedModule
@Module(includes = {AssistedInject_ViewModelAssistedFactoriesModule.class})
public abstract class ViewModelAssistedFactoriesModule {}
