/*
 * Receives both network services through constructor injection and keeps them private; it declares
 * no methods of its own.
 */
package com.mivenia.android.ui.faststart.loading

import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.data.XVDataService
import javax.inject.Inject

@StabilityInferred(parameters = 0)
class FastStartLoadingRepository @Inject constructor(
    private val trackViaService: TrackViaService,
    private val xvDataService: XVDataService
)
