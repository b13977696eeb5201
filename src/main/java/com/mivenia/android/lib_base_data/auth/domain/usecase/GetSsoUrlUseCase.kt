/*
 * Asks the user repository for the SSO response of one subdomain and hands back the raw response
 * body.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

import okhttp3.ResponseBody

class GetSsoUrlUseCase @Inject constructor(
        private val repository: UserRepositoryImp
) : BaseUseCase<String, ResponseBody> {
    /**
     * A null body from the repository throws NullPointerException; reading and closing the
     * returned body is left to the caller.
     */
    override suspend fun invoke(subdomain: String): ResponseBody = repository.getSsoUrl(subdomain)!!

}
