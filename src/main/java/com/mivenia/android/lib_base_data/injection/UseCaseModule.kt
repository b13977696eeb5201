/*
 * Dagger module that builds the user and environment use cases around a UserRepositoryImp taken
 * from the graph. Under @Singleton scope, each use case is created once per component.
 */
package com.mivenia.android.lib_base_data.injection

import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp
import com.mivenia.android.lib_base_data.sea.domain.usecase.GetEnvsUseCase
import com.mivenia.android.lib_base_data.sea.domain.usecase.GetUsersUseCase

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Module to hook up all of the use cases and their dependencies.
 *
 */
@Module
class UseCaseModule {

    @Singleton
    @Provides
    fun bindGetUserUseCase(repository: UserRepositoryImp): GetUsersUseCase
            = GetUsersUseCase(repository)

    @Singleton
    @Provides
    fun bindGetEnvsUseCase(repository: UserRepositoryImp): GetEnvsUseCase
            = GetEnvsUseCase(repository)
}
