/*
 * Stores a refreshed token, then reports it to the callback only when non-null; no account id is
 * passed.
 */
package com.mivenia.android.ui.login

import com.mivenia.android.lib_base_data.listener.AuthCallback
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken

import timber.log.Timber

internal fun LoginViewModel.persistRefreshedLogin(
    response: OAuthToken?,
    callback: AuthCallback,
) {
    runCatching {
        sessionManager.authCoordinator.setOAuthToken(response)
    }
    response?.let { success -> callback.userLoggedIn(success) }
    // Logs even when response is null.
    Timber.tag(TAG).i("Refresh login success")
}
