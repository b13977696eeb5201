/*
 * Dagger module that creates the auth and environment use cases from one UserRepositoryImp
 * dependency, with one @Provides method per use case. All are @Singleton, so within a component
 * each use case is built once. That instance is shared by every consumer, such as the coordinators
 * built in SessionManagerModule.
 */
package com.mivenia.android.lib_base_data.injection.module

import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserAccountsUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp
import com.mivenia.android.lib_base_data.sea.domain.usecase.GetEnvsUseCase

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
    fun provideSSOLoginUseCase(userRepositoryImp: UserRepositoryImp): GetSsoUrlUseCase {
        return GetSsoUrlUseCase(userRepositoryImp)
    }

    @Singleton
    @Provides
    fun provideLoginUseCase(userRepositoryImp: UserRepositoryImp): LoginUseCase {
        return LoginUseCase(userRepositoryImp)
    }

    /**
     * InvalidateSessionUseCase and RefreshLoginUseCase both feed AuthCoordinator, and any other
     * consumer of these types gets the same single instance.
     */
    @Singleton
    @Provides
    fun provideInvalidateSessionUseCase(userRepositoryImp: UserRepositoryImp): InvalidateSessionUseCase {
        return InvalidateSessionUseCase(userRepositoryImp)
    }


    @Singleton
    @Provides
    fun provideRefreshLoginUseCase(userRepositoryImp: UserRepositoryImp): RefreshLoginUseCase {
        return RefreshLoginUseCase(userRepositoryImp)
    }

    /**
     * GetUserUseCase goes to UserCoordinator and GetMyUserUseCase to AccountCoordinator. They wrap
     * one shared repository only if UserRepositoryImp is itself scoped; otherwise each gets a
     * fresh instance.
     */
    @Singleton
    @Provides
    fun provideGetUserUseCase(userRepositoryImp: UserRepositoryImp): GetUserUseCase {
        return GetUserUseCase(userRepositoryImp)
    }

    @Singleton
    @Provides
    fun provideGetMyUserUseCase(userRepositoryImp: UserRepositoryImp): GetMyUserUseCase {
        return GetMyUserUseCase(userRepositoryImp)
    }

    /**
     * This method's name begins with "provides" rather than "provide". Dagger ignores method names
     * and matches bindings by return type, so the prefix has no effect.
     */
    @Singleton
    @Provides
    fun providesGetUserAccountsUseCase(userRepositoryImp: UserRepositoryImp): GetUserAccountsUseCase {
        return GetUserAccountsUseCase(userRepositoryImp)
    }

    @Singleton
    @Provides
    fun provideGetEnvsUseCase(userRepositoryImp: UserRepositoryImp): GetEnvsUseCase {
        return GetEnvsUseCase(userRepositoryImp)
    }
}
