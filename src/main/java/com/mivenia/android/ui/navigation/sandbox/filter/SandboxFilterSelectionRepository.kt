/*
 * Wraps one network call. getApps suspends on await until the service's getApps result arrives,
 * then returns the app list.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.utils.await
import javax.inject.Inject

class SandboxFilterSelectionRepository @Inject constructor(
        private val trackViaService: TrackViaService
) {

    suspend fun getApps(): List<App> = trackViaService.getApps().await()
}
