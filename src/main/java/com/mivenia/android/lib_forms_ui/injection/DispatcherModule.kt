/*
 * Dagger module that builds the multi-select dispatcher around the repository the graph supplies.
 */
package com.mivenia.android.lib_forms_ui.injection

import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentDispatcher
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DispatcherModule {

    /**
     * Singleton scope means every injection in the component shares one dispatcher and, through
     * it, one repository.
     */
    @Provides
    @Singleton
    fun provideMultiSelectDispatcher(multiSelectFragmentRepository: MultiSelectFragmentRepository): MultiSelectFragmentDispatcher =
        MultiSelectFragmentDispatcher(multiSelectFragmentRepository)

}
