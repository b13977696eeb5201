/*
 * Saves a login's token and credentials, then passes a non-null token and the account id to the
 * callback.
 */
package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.listener.AuthCallback
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken

internal fun LoginViewModel.persistLogin(
    response: OAuthToken?,
    username: String,
    password: String,
    hash: String,
    callback: AuthCallback,
    accountId: Long?,
) {
    // A throw here is discarded and does not stop the callback below; a throw from setOAuthToken
    // skips the password step.
    runCatching {
        sessionManager.authCoordinator.setOAuthToken(response)
        sessionManager.userCoordinator.setPasswordWithHash(username, password, hash)
    }
    // A null response is still stored but skips the callback.
    response?.let { success ->
        callback.userLoggedIn(success, accountId)
    }
}
