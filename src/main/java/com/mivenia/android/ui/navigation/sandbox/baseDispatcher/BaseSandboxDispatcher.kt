/*
 * Switches the app session to a sandbox account and reports the outcome through the shared
 * MutableLiveData. logoutThenLoginToSandbox saves the current user's refresh token and email as
 * the super-sandbox values and logs out. Its logout callback then calls loginAsSandboxUser. That
 * method stores the sandbox refresh token and lets refreshTokenLogin exchange it for an access
 * token on a GlobalScope coroutine. The result type it posts follows the type of the value already
 * in mviDataResult, so the same flow serves both the entity-selection and selection result types.
 */
package com.mivenia.android.ui.navigation.sandbox.baseDispatcher

import android.text.TextUtils

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.MutableLiveData

import com.mivenia.android.R
import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_analytics.firebase.properties.userProperties.UserType
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.listener.AuthCallback
import com.mivenia.android.lib_base_data.listener.LogoutAction
import com.mivenia.android.lib_base_data.listener.LogoutCallback
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.logoutUserAction
import com.mivenia.android.lib_base_ui.mvi.MviResult
import com.mivenia.android.ui.navigation.sandbox.entitySelection.SandboxEntitySelectionResult
import com.mivenia.android.ui.navigation.sandbox.selection.SandboxSelectionResult

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import timber.log.Timber

@StabilityInferred(parameters = 0)
abstract class BaseSandboxDispatcher(
    val sessionCoordinatorManager: SessionCoordinatorManager,
    val mviDataResult: MutableLiveData<MviResult>,
) {
    private val TAG = BaseSandboxDispatcher::class.java.name

    fun loginAsSandboxUser(
        refreshToken: String,
        primaryAccountId: Long,
        sandboxId: Long,
    ) {
        Timber.tag(TAG).i("Login as a SandBoxUser primary accountID $primaryAccountId SandboxId $sandboxId")
        // The token is stored before refreshTokenLogin runs because that method reads it back from
        // the auth coordinator rather than taking it as a parameter.
        sessionCoordinatorManager.authCoordinator.refreshToken = refreshToken
        sessionCoordinatorManager.accountCoordinator.setPrimaryAccountId(primaryAccountId)
        AccountThemeConfig.reset()

        val callback = object : AuthCallback {
            override fun userLoggedIn(
                newOAuthToken: OAuthToken,
                accountId: Long?
            ) {
                // The sandbox id becomes the active account only after a successful login. The
                // primary account id was set earlier, before the attempt.
                sessionCoordinatorManager.accountCoordinator.setAccountId(sandboxId)
                sessionCoordinatorManager.authCoordinator.setOAuthToken(newOAuthToken)

                // If the current value is neither result type, nothing is posted on success.
                // postValue is used because this callback can run on a background coroutine
                // thread.
                when (mviDataResult.value) {
                    is SandboxEntitySelectionResult -> mviDataResult.postValue(SandboxEntitySelectionResult.SandboxLoginSucces)
                    is SandboxSelectionResult -> mviDataResult.postValue(SandboxSelectionResult.SandboxLoginSucces)
                }
            }

            override fun userLoginFailed(e: Throwable) {
                // Unlike success, failure always posts a result. Any value of another type falls
                // back to the entity-selection failure.
                when (mviDataResult.value) {
                    is SandboxEntitySelectionResult -> mviDataResult.postValue(
                        SandboxEntitySelectionResult.IntentFailure(
                            TrackViaInjector.getInstance().appComponent.appContext.getString(R.string.error_signing_in_sandbox)
                        )
                    )
                    is SandboxSelectionResult -> mviDataResult.postValue(
                        SandboxSelectionResult.IntentFailure(
                            TrackViaInjector.getInstance().appComponent.appContext.getString(R.string.error_signing_in_sandbox)
                        )
                    )
                    // Fallback when the current result belongs to neither screen
                    else -> mviDataResult.postValue(
                        SandboxEntitySelectionResult.IntentFailure(
                            TrackViaInjector.getInstance().appComponent.appContext.getString(R.string.error_signing_in_sandbox)
                        )
                    )
                }
            }
        }

        // refreshTokenLogin reports most failures through the callback itself. This catch only
        // routes an XVUserRecoverableAuthException thrown synchronously into the same failure
        // path, and any other exception propagates to the caller.
        try {
            refreshTokenLogin(callback)
        } catch (e: XVUserRecoverableAuthException) {
            callback.userLoginFailed(e)
        }
    }

    private fun refreshTokenLogin(callback: AuthCallback) {
        val refreshToken = sessionCoordinatorManager.authCoordinator.refreshToken
        // TextUtils.isEmpty treats a null token and an empty one alike, so both fail here without
        // any network call.
        if (TextUtils.isEmpty(refreshToken)) {
            callback.userLoginFailed(IllegalArgumentException("refresh token must be valid, try logging in first."))
        } else if (!sessionCoordinatorManager.authCoordinator.refreshTokenValid()) {
            callback.userLoginFailed(XVUserRecoverableAuthException("Invalid refresh token, trying logging in."))
        } else {
            // The refresh runs off the caller's thread, and an async that is awaited at once
            // behaves like a sequential call inside this coroutine.
            GlobalScope.launch {
                try {
                    val token = async {
                        sessionCoordinatorManager.authCoordinator.refreshAccessToken(refreshToken)
                    }.await()

                    // A null token from refreshAccessToken triggers neither callback, so the
                    // screen receives no result.
                    token?.let { userToken ->
                        callback.userLoggedIn(userToken)
                    }
                } catch (e: Exception) {
                    // Any exception from the refresh is turned into a failure result instead of
                    // escaping the coroutine.
                    callback.userLoginFailed(e)
                }
            }
        }
    }

    fun logoutThenLoginToSandbox(
        sandboxUserRefreshToken: String?,
        sandboxId: Long,
        assumedRoleId: Long? = null,
        assumedRoleType: UserType? = null
    ) {
        // Read before logout, then passed to loginAsSandboxUser as the primary account id.
        val primaryAccountId = sessionCoordinatorManager.getAccountId()

        // The current user's refresh token and email are saved as super-sandbox values before
        // logout begins.
        sessionCoordinatorManager.authCoordinator.superSandboxUserRefreshToken =
            sessionCoordinatorManager.authCoordinator.refreshToken
        sessionCoordinatorManager.accountCoordinator.setSuperSandboxUserEmail(
            sessionCoordinatorManager.accountCoordinator.getUserEmail())

        GlobalScope.launch {
            val logoutAction: LogoutAction = appContext.logoutUserAction()
            sessionCoordinatorManager.logoutUser(object : LogoutCallback {
                override fun userDidLogOut() {
                    // Assumed role values are applied only after logout completes, and only when
                    // provided. The role type is stored as its enum ordinal string, so ordinal 2
                    // becomes "2".
                    assumedRoleId?.let { sessionCoordinatorManager.userCoordinator.assumedRoleId = it }
                    assumedRoleType?.let { sessionCoordinatorManager.userCoordinator.assumedRoleType = it.ordinal.toString() }

                    // Without a sandbox refresh token the user stays logged out and no result is
                    // posted.
                    sandboxUserRefreshToken?.let {
                        loginAsSandboxUser(it, primaryAccountId, sandboxId)
                    }
                }
            }, logoutAction, true)
        }
    }
}
