/*
 * Turns the loading screen's navigation arguments into the fields of a single view state. A
 * LoadArguments intent reaches handleLoadArguments, which picks the text, icon, next screen and
 * visibilities by loading type. It then overrides some of them for the trial flow and saves the
 * state through saveUiState. Dispatcher results are ignored, so the state changes only through
 * intents.
 */
package com.mivenia.android.ui.faststart.loading

import android.view.View
import androidx.annotation.DrawableRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_ui.ext.getString
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel

@StabilityInferred(parameters = 0)
class FastStartLoadingViewModel @AssistedInject constructor(
    override val dispatcher: FastStartLoadingDispatcher,
    @Assisted savedStateHandle: SavedStateHandle,
    application: TrackViaApplication
) :
    BaseMviLiveDataViewModel<
            FastStartLoadingResult,
            FastStartLoadingAction,
            FastStartLoadingViewState,
            FastStartLoadingIntent
            >(dispatcher, savedStateHandle, application) {

    override val viewStateKey: String = "fastStartLoadingViewState"
    // This one instance is changed in place by the handlers below, never replaced.
    override val mviViewState: FastStartLoadingViewState =
        FastStartLoadingViewState()

    // Results from the dispatcher cause no state change on this screen.
    override fun onDispatcherResult(result: FastStartLoadingResult) = Unit

    override fun onIntent(intent: FastStartLoadingIntent) {
        when (intent) {
            is FastStartLoadingIntent.LoadArguments -> handleLoadArguments(intent.args)
        }
    }

    // Only NoConnection shows the retry button and the error message. Other types keep retry laid
    // out but invisible, while the error message takes no space.
    private fun configureRetryButton(type: FastStartLoadingType) {
        if (type == FastStartLoadingType.NoConnection) {
            mviViewState.retryVisibility = View.VISIBLE
            mviViewState.errorMessageVisibility = View.VISIBLE
        } else {
            mviViewState.retryVisibility = View.INVISIBLE
            mviViewState.errorMessageVisibility = View.GONE
        }
    }

    // When args is null, every branch is skipped, but the current state is still saved.
    private fun handleLoadArguments(args: FastStartLoadingFragmentArgs?) {
        args?.let {
            val loadingType = it.fastStartLoadingType
            when (loadingType) {
                FastStartLoadingType.LoadingForm -> handleLoadingForm()
                FastStartLoadingType.LoadingTable -> setupLoadingAssetsWith(
                    getString(R.string.fast_start_load_building_your_table),
                    R.drawable.ic_fast_start_loading_table
                )
                FastStartLoadingType.NoConnection -> handleNoConnection()
            }
            // This must stay after the type branch. In the trial flow it replaces whatever text
            // and icon that branch set, so LoadingTable's table text becomes the account setup
            // text, and it hides the close button.
            if (it.isTrialFlow) {
                mviViewState.closeButtonVisibility = View.GONE
                setupLoadingAssetsWith(
                    getString(R.string.setting_up_your_account),
                    R.drawable.ic_fast_start_loading_dashboard
                )
            }
            // The original loading type is used here, so a trial flow with NoConnection still
            // shows retry and the error message.
            configureRetryButton(loadingType)
        }
        saveUiState(mviViewState)
    }

    private fun handleNoConnection() {
        // The next screen is cleared, so nothing is set to follow this state.
        mviViewState.nextScreen = FastStartLoadingViewState.NextScreen.None
        setupLoadingAssetsWith(
            getString(R.string.fast_start_connection_error),
            R.drawable.ic_fast_start_loading_connection_error
        )
    }

    private fun handleLoadingForm() {
        // This is the only branch that sets a destination and shows the animation; LoadingTable
        // leaves nextScreen at its current value.
        mviViewState.nextScreen = FastStartLoadingViewState.NextScreen.FormEditor
        mviViewState.lottieAnimationVisibility = View.VISIBLE
        setupLoadingAssetsWith(
            getString(R.string.fast_start_load_building_your_form),
            R.drawable.ic_fast_start_loading_dashboard
        )
    }

    // The icon must be a drawable resource id; both values are written to bindable properties of
    // the shared state.
    private fun setupLoadingAssetsWith(text: String, @DrawableRes icon: Int) {
        mviViewState.loadingText = text
        mviViewState.loadingIconDrawable = icon
    }

    // The SavedStateHandle is supplied when the model is created, while the other constructor
    // parameters are injected.
    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FastStartLoadingViewModel
    }

}
