/*
 * Turns tap-and-hold intents into in-place updates of one view state. onIntent routes each intent:
 * ParseArguments copies the label's position, size and text from a Bundle, and
 * CalculateLottieViewValues uses those stored label values to place an animation view. Parsing
 * should therefore happen before calculating, or the placement uses whatever the state already
 * holds.
 */
package com.mivenia.android.ui.discovery.grid

import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.util.theme.AccountThemeConfig
import com.mivenia.android.lib_base_ui.ext.resources
import com.mivenia.android.lib_base_ui.ext.statusBarHeight
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel

/** Defines the business logic for the Tap & Hold view.*/
class TapAndHoldViewModel @AssistedInject constructor(
    app: TrackViaApplication,
    override val dispatcher: TapAndHoldDispatcher,
    @Assisted savedStateHandle: SavedStateHandle,
) : BaseMviLiveDataViewModel<TapAndHoldResult, TapAndHoldAction, TapAndHoldViewState,
        TapAndHoldIntent>(dispatcher, savedStateHandle, app) {

    /**
     * Fractions of the label's width and height at which the animation's center is placed.
     */
    private val X_PLACEMENT_PERCENTILE = 0.55F
    private val Y_PLACEMENT_PERCENTILE = 0.25F

    override val viewStateKey: String = "TAP_AND_HOLD_STATE_KEY"
    override val mviViewState: TapAndHoldViewState = TapAndHoldViewState()

    /** Calculate the XY placement and WH values for the Lottie View based on the text view.*/
    private fun TapAndHoldViewModel.calculateLottieViewValues(
        values: TapAndHoldIntent.CalculateLottieViewValues
    ) =
        mviViewState.apply {
            // Centers the animation at 55% across the label. For example, x 100, width 200 and
            // animation width 50 give 100 + 110 - 25 = 185. values.width / 2 is integer division,
            // so a width of 51 also subtracts 25.
            animationViewX = tapAndHoldX + labelWidth * X_PLACEMENT_PERCENTILE - values.width / 2

            animationViewY = tapAndHoldY + labelHeight * Y_PLACEMENT_PERCENTILE - values.height / 2
        }

    /** Parses the arguments for our Tap and Hold view. */
    private fun TapAndHoldViewModel.parseArguments(arguments: TapAndHoldIntent.ParseArguments) =
        mviViewState.apply {
            // The Y value is shifted up by the status bar height. If the Bundle is null, this
            // gives 0 minus that height, which is negative.
            tapAndHoldY = (arguments.args?.getFloat("TAP_AND_HOLD_Y") ?: 0F) - statusBarHeight()

            // A null Bundle falls back to 0 or an empty string, and getFloat or getInt return 0
            // for a missing key.
            tapAndHoldX = arguments.args?.getFloat("TAP_AND_HOLD_X") ?: 0F
            labelWidth = arguments.args?.getInt("TAP_AND_HOLD_WIDTH") ?: 0
            labelHeight = arguments.args?.getInt("TAP_AND_HOLD_HEIGHT") ?: 0
            buttonBg = AccountThemeConfig.getInstance().buttonBgColor
            tapAndHoldText = arguments.args?.getString("TAP_AND_HOLD_TEXT") ?: ""

            marginBottom = resources().getDimension(R.dimen.tap_and_hold_guide_start_end).toInt()
        }

    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): TapAndHoldViewModel
    }


    override fun onIntent(intent: TapAndHoldIntent) {
        when (intent) {
            is TapAndHoldIntent.ParseArguments -> parseArguments(intent)
            is TapAndHoldIntent.CalculateLottieViewValues -> calculateLottieViewValues(intent)
        }
    }



    /**
     * Dispatcher results are ignored; all state changes come from onIntent.
     */
    override fun onDispatcherResult(result: TapAndHoldResult) {}
}
