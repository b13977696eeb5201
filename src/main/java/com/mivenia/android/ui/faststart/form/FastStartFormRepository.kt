/*
 * Fetches the list of apps for the fast-start form by suspending on the service call until its
 * result arrives.
 */
package com.mivenia.android.ui.faststart.form

import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.data.XVDataService
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.utils.await
import javax.inject.Inject

class FastStartFormRepository @Inject constructor(
    private val trackViaService: TrackViaService,
    private val xvDataService: XVDataService
) {

    suspend fun getApps(): List<App> = trackViaService.getApps().await()
}
