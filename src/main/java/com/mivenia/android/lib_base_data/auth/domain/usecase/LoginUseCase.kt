/*
 * Logs in by passing the username, password and subdomain from Credentials to the repository and
 * returning the OAuth token it yields.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.auth.domain.model.Credentials
import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

class LoginUseCase @Inject constructor(
        private val repository: UserRepositoryImp
) : BaseUseCase<Credentials, OAuthToken> {

    override suspend fun invoke(credentials: Credentials): OAuthToken {
        with(credentials) {
            // The with block exposes the Credentials fields without qualification; a null token
            // from the repository throws NullPointerException, so callers get an exception rather
            // than a null value.
            return repository.login(username, password, subdomain)!!
        }
    }

}
