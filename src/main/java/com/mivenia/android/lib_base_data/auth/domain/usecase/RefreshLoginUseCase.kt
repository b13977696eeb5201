/*
 * Passes a refresh token to the repository's refresh call and returns the resulting OAuth token.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

class RefreshLoginUseCase  @Inject constructor(
        private val repository: UserRepositoryImp
) : BaseUseCase<String, OAuthToken> {
    /**
     * The token string is passed on unchanged, and a null repository result throws
     * NullPointerException.
     */
    override suspend fun invoke(refreshToken: String): OAuthToken = repository.refresh(refreshToken)!!
}
