package com.mivenia.android.ui.discovery.grid

import android.os.Bundle
import com.mivenia.android.lib_base_ui.mvi.MviIntent

/** Intent for the Tap & Hold Activity MVI architecture. */
sealed class TapAndHoldIntent : MviIntent {

    /** Intent to parse the arguments for the Tap and Hold feature. */
    data class ParseArguments(val args: Bundle?) : TapAndHoldIntent()

    /** Calculate the XY placement and WH values for the Lottie View based on the text view.*/
    data class CalculateLottieViewValues(
        val width: Int,
        val height: Int
    ) : TapAndHoldIntent()
}
