/*
 * Lists the intents the loading view model accepts; the single LoadArguments case hands the
 * fragment's navigation arguments to onIntent.
 */
package com.mivenia.android.ui.faststart.loading

import androidx.compose.runtime.internal.StabilityInferred
import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class FastStartLoadingIntent : MviIntent {
    @StabilityInferred(parameters = 0)
    data class LoadArguments(val args: FastStartLoadingFragmentArgs) :
        FastStartLoadingIntent()
}
