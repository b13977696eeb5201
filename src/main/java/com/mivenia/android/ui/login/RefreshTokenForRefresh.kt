/*
 * Suspends on the same access-token refresh, taking a refresh token.
 */
package com.mivenia.android.ui.login

internal suspend fun LoginViewModel.refreshTokenForRefresh(refreshToken: String) =
    sessionManager.authCoordinator.refreshAccessToken(refreshToken)
