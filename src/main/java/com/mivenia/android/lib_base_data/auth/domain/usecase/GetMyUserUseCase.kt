/*
 * Wraps the repository's getMyUser lookup as a suspend use case that needs no input and returns
 * the resulting Record.
 */
package com.mivenia.android.lib_base_data.auth.domain.usecase

import com.mivenia.android.lib_base_data.base.BaseUseCase
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.sea.data.repository.UserRepositoryImp

import javax.inject.Inject

class GetMyUserUseCase @Inject constructor(
        private val repository: UserRepositoryImp
) : BaseUseCase<Void?, Record> {

    /**
     * The argument is ignored, and a null repository result throws NullPointerException rather
     * than reaching the caller.
     */
    override suspend fun invoke(i: Void?): Record = repository.getMyUser()!!
}
