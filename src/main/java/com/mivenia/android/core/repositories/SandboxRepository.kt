/*
 * Fetches a user's sandbox accounts from TrackViaService and returns the service result as is,
 * with no caching or mapping.
 */
package com.mivenia.android.core.repositories

import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.utils.await
import javax.inject.Inject

class SandboxRepository @Inject constructor(private val trackViaService: TrackViaService) {

  /**
   * Suspending; call it from a coroutine.
   */
  suspend fun getSandboxUsers(userId: Long): List<XVAccount> {
    return trackViaService.getSandboxList(userId).await()
  }

}
