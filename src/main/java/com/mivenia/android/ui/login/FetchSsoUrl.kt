package com.mivenia.android.ui.login

import okhttp3.ResponseBody

// Requests the SSO login URL for the given subdomain.
internal suspend fun fetchSsoUrl(viewModel: LoginViewModel, subdomain: String): ResponseBody? {
    // Returns the raw OkHttp body; the caller must read and close it.
    return viewModel.sessionManager.authCoordinator.getSsoUrl(subdomain)
}
