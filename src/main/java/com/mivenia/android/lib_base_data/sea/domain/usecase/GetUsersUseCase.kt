/*
 * Fetches one user by id through UserRepository.getUser, passing the non-null Long into a nullable
 * parameter and returning a null result unchanged.
 */
package com.mivenia.android.lib_base_data.sea.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.sea.domain.repository.UserRepository
import javax.inject.Inject

class GetUsersUseCase
@Inject
constructor(private val repository: UserRepository) : BaseUseCase<Long, User> {

    override suspend fun invoke(params: Long): User? {
        return repository.getUser(params)
    }
}
