/*
 * Loads a user from the repository with no id and returns only that user's account list.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetUserAccountsUseCase @Inject constructor(
        private val repository: UserRepositoryImp
) : BaseUseCase<Void, List<XVAccount>?> {
    /**
     * The async block is awaited at once inside coroutineScope, so the lookup finishes before
     * invoke returns; the safe call yields null when the repository returns no user.
     */
    override suspend fun invoke(i: Void?): List<XVAccount>? = coroutineScope {
        return@coroutineScope async { repository.getUser(null) }.await()?.accounts
    }
}
