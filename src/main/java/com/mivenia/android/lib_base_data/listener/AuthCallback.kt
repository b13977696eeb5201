/*
 * Reports the outcome of a login attempt: either the issued OAuth token or the failure.
 */
package com.mivenia.android.lib_base_data.listener

import com.mivenia.android.lib_base_data.persistence.model.OAuthToken

interface AuthCallback {

    fun userLoggedIn(token: OAuthToken, accountId: Long? = null)

    fun userLoginFailed(t: Throwable)
}
