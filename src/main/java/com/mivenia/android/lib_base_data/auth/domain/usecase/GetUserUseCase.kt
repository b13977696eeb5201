/*
 * Looks up one user through the repository by id, passing the id on unchanged, null included.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.user.User
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

class GetUserUseCase @Inject constructor(
        private val repository: UserRepositoryImp
) : BaseUseCase<Long?, User> {

    /**
     * Because of the non-null assertion, invoke throws NullPointerException when the repository
     * finds no user, instead of returning null.
     */
    override suspend fun invoke(userId: Long?): User = repository.getUser(userId)!!
}
