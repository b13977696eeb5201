/*
 * Stores a token login's token, then reports a non-null token with the account id to the callback.
 */
package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.persistence.model.OAuthToken

import timber.log.Timber

internal fun LoginViewModel.persistLoginWithToken(
    response: OAuthToken?,
    callback: LoginViewModel.LoginAuthCallback,
    accountId: Long?,
) {
    runCatching {
        sessionManager.authCoordinator.setOAuthToken(response)
    }
    response?.let { success -> callback.userLoggedIn(success, accountId) }
    // Logs even when response is null.
    Timber.tag(TAG).i("Loging with token success")
}
