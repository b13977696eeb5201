/*
 * Dagger module that wires the session layer. It builds the auth, user and account coordinators
 * from use cases and the application. It then hands all of them, plus the timeout coordinator and
 * the notification manager, to a single SessionCoordinatorManager. Every provider is @Singleton,
 * so each coordinator exists once per component, and the manager holds the same instances that are
 * injected elsewhere.
 */
package com.mivenia.android.lib_base_data.injection.module

import com.mivenia.android.lib_base_data.BaseDataApplication
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.auth.coordinator.AccountCoordinator
import com.mivenia.android.lib_base_data.auth.coordinator.AuthCoordinator
import com.mivenia.android.lib_base_data.auth.coordinator.SessionTimeoutCoordinator
import com.mivenia.android.lib_base_data.auth.coordinator.UserCoordinator
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetMyUserUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetSsoUrlUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.GetUserUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.InvalidateSessionUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.LoginUseCase
import com.mivenia.android.lib_base_data.auth.domain.usecase.RefreshLoginUseCase
import com.mivenia.android.lib_base_data.injection.AppModule
import com.mivenia.android.lib_base_data.util.XVNotificationManagerInterface

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

/**
 * Including AppModule lets any component that installs this module also receive AppModule's
 * bindings.
 */
@Module(includes = [
    AppModule::class])
class SessionManagerModule {

    /**
     * Receives the login, SSO-URL, refresh and invalidate use cases and the shared
     * SessionTimeoutCoordinator. Kotlin passes these arguments by position, so their order must
     * match AuthCoordinator's constructor parameters.
     */
    @Singleton
    @Provides
    fun provideAuthCoordinator(trackViaApplication: BaseDataApplication,
                               loginUseCase: LoginUseCase,
                               ssoLoginUseCase: GetSsoUrlUseCase,
                               refreshLoginUseCase: RefreshLoginUseCase,
                               invalidateSessionUseCase: InvalidateSessionUseCase,
                               sessionTimeoutCoordinator: SessionTimeoutCoordinator): AuthCoordinator
            = AuthCoordinator(trackViaApplication,
                              loginUseCase,
                              ssoLoginUseCase,
                              refreshLoginUseCase,
                              invalidateSessionUseCase,
                              sessionTimeoutCoordinator)

    /**
     * The notification manager is requested by its interface type. Some module in the graph must
     * bind XVNotificationManagerInterface, or the component fails to compile.
     */
    @Singleton
    @Provides
    fun provideUserCoordinator(trackViaApplication: BaseDataApplication, notificationManager: XVNotificationManagerInterface,
                               userUseCase: GetUserUseCase): UserCoordinator
            = UserCoordinator(trackViaApplication, notificationManager, userUseCase)


    /**
     * No return type is declared, so Dagger binds the inferred AccountCoordinator type; changing
     * the constructor call changes the type this method provides.
     */
    @Singleton
    @Provides
    fun provideAccountCoordinator(trackViaApplication: BaseDataApplication, myUserUseCase: GetMyUserUseCase)
            = AccountCoordinator(trackViaApplication, myUserUseCase)

    /**
     * The return type is also inferred, as SessionCoordinatorManager. Its arguments come from this
     * module's scoped providers, so the manager works on the same coordinator instances that other
     * injection sites get.
     */
    @Singleton
    @Provides
    fun provideSessionCoordinatorManager(accountCoordinator: AccountCoordinator,
                                         authCoordinator: AuthCoordinator, userCoordinator: UserCoordinator,
                                         sessionTimeoutCoordinator: SessionTimeoutCoordinator,
                                         notificationManager: XVNotificationManagerInterface)
            = SessionCoordinatorManager(accountCoordinator, authCoordinator, userCoordinator,
                                        sessionTimeoutCoordinator, notificationManager)
}
