/*
 * Dagger module that builds singleton repositories over network services bound elsewhere in the
 * graph, and brings in the session manager bindings.
 */
package com.mivenia.android.lib_forms_ui.injection

import com.mivenia.android.lib_base_data.injection.module.SessionManagerModule
import com.mivenia.android.lib_base_data.network.AuthUserService
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.data.MultiSelectDataService
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectFragmentRepository
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

/**
 * Including SessionManagerModule makes its bindings available wherever this module is installed.
 */
@Module(includes = [SessionManagerModule::class])
class RepositoryModule {

    @Provides
    @Singleton
    fun provideMultiSelectRepository(multiSelectDataService: MultiSelectDataService): MultiSelectFragmentRepository =
        MultiSelectFragmentRepository(multiSelectDataService)

    /**
     * The binding is for the concrete UserRepositoryImp class, so injection sites must ask for
     * that type and not for an interface.
     */
    @Provides
    @Singleton
    fun provideUserRepository(
        service: AuthUserService,
        trackViaService: TrackViaService
    ): UserRepositoryImp =
        UserRepositoryImp(service, trackViaService)

}
