/*
 * Passes a URL straight to UserRepository.getEnvs and returns the raw OkHttp Response, or null;
 * the caller must consume and close its body.
 */
package com.mivenia.android.lib_base_data.sea.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.sea.domain.repository.UserRepository
import javax.inject.Inject
import okhttp3.Response

class GetEnvsUseCase
@Inject
constructor(private val repository: UserRepository) : BaseUseCase<String, Response> {

    override suspend fun invoke(url: String): Response? {
        return repository.getEnvs(url)
    }
}
