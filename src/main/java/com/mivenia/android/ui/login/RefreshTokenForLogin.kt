/*
 * Suspends on the auth coordinator's access-token refresh for the given token.
 */
package com.mivenia.android.ui.login

internal suspend fun LoginViewModel.refreshTokenForLogin(token: String) =
    sessionManager.authCoordinator.refreshAccessToken(token)
