/*
 * Forwards a session invalidation to the user repository by unpacking the Invalidation model into
 * its token and body.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.auth.domain.model.Invalidation
import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

class InvalidateSessionUseCase @Inject constructor(
        private val repository: UserRepositoryImp
) :  BaseUseCase<Invalidation, Unit> {

    /**
     * Returns Unit, so any result of the repository call is discarded; failures reach callers only
     * as exceptions thrown by the repository.
     */
    override suspend fun invoke(invalidation: Invalidation) {
        with(invalidation) {
            repository.invalidateSession(token, body)
        }
    }
}
