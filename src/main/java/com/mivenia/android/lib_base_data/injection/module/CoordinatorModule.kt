/*
 * Dagger module that supplies one shared SessionTimeoutCoordinator built from the
 * BaseDataApplication.
 */
package com.mivenia.android.lib_base_data.injection.module

import com.mivenia.android.lib_base_data.BaseDataApplication
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Including the same package's UseCaseModule gives any component that installs this module its
 * use-case bindings as well.
 */
@Module(includes = [
    UseCaseModule::class
])
class CoordinatorModule {

    @Provides
    @Singleton
    fun provideSessionTimeoutCoordinator(trackViaApplication: BaseDataApplication):
            SessionTimeoutCoordinator
            = SessionTimeoutCoordinator(trackViaApplication)
}
