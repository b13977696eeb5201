/*
 * Turns sandbox selection intents into dispatcher actions and folds the dispatcher's results back
 * into one shared, bindable view state. An intent launches a coroutine that builds an action from
 * the current session, such as the account id or refresh token, and hands it to the dispatcher;
 * results later come back through onDispatcherResult. Loaded accounts become recycler items with
 * formatted creation times, and the count, empty, error and loading fields are derived from them
 * and from network state. After each result the whole view state is passed to saveUiState.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import android.view.View
import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_ui.ext.getString
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import com.mivenia.android.ui.navigation.sandbox.SandboxSelectionIntent
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlinx.coroutines.launch

class SandboxSelectionViewModel @AssistedInject constructor(app: TrackViaApplication, override val dispatcher: SandboxSelectionDispatcher, val sessionManager: SessionCoordinatorManager, @Assisted savedStateHandle: SavedStateHandle) :
        BaseMviLiveDataViewModel<SandboxSelectionResult, SandboxSelectionAction, SandboxSelectionViewState, SandboxSelectionIntent>(dispatcher, savedStateHandle, app)
{
    override val viewStateKey = "SandboxSelectionViewState"

    /**
     * A single state instance is changed in place by every handler; its setters notify bound
     * views, so each assignment below updates the UI.
     */
    override val mviViewState = SandboxSelectionViewState()

    /**
     * Id of the sandbox to enter as a limited user; stays 0 until a caller sets it, and is read
     * only when the EnterAsLimitedUser intent is handled.
     */
    var selectedSandboxId = 0L

    // The empty text only shows for a loaded list without entries, not for a missing list.
    private fun getEmptyTextVisibility(list: List<SandboxSelectionRecyclerItem>?) : Int
            = if (list != null && list.isEmpty()) View.VISIBLE else View.GONE

    /**
     * Error text is shown only while the device is offline, whether or not any sandboxes were
     * loaded.
     */
    private fun getErrorTextVisibility() : Int
        = if (!appContext.isNetworkConnected()) View.VISIBLE else View.GONE

    /**
     * Offline gives two message lines; online gives the empty-list message and a blank second
     * line.
     */
    private fun getErrorText(isDeviceConnected: Boolean) : Pair<String, String>
    {
        return if (!isDeviceConnected)
            Pair(getString(R.string.sandbox_offline_messaging_1), getString(R.string.sandbox_offline_messaging_2))
        else
            Pair(getString(R.string.sandbox_empty),"")
    }

    private fun onSandboxLoaded(loaded : SandboxSelectionResult.SandboxLoaded)
    {
        // 12-hour times with an AM/PM marker, built per load in the device's current default
        // locale and time zone.
        val sdf = SimpleDateFormat("MM/dd/yyyy hh:mm a", Locale.getDefault())
        sdf.timeZone = TimeZone.getDefault()

        // Sandboxes that fail to convert are left out of the list.
        @Suppress("UNCHECKED_CAST")
        val items = loaded.sandboxes?.mapNotNull {sandbox ->
            try {
                // The id is converted with toLong for the item; any exception while building an
                // item, including one from formatting createdAt, drops only that item.
                SandboxSelectionRecyclerItem(sandbox.sandboxName, sdf.format(sandbox.createdAt) , sandbox.id.toLong(), sandbox.isPromotable)
            } catch (e: Exception) {
                null
            }
        }

        // Only the first string of the pair is kept: the first offline line when disconnected,
        // otherwise the empty-list message.
        val (errorStringSub) = getErrorText(appContext.isNetworkConnected())

        // Ends the loading state that the LoadSandboxes intent turned on.
        mviViewState.loadingVisibility = View.GONE
        mviViewState.list = items
        // The count leaves out failed conversions, and is 0 when the list is null.
        mviViewState.countString = String.format(getString(R.string.sandbox_count_format), mviViewState.list?.size ?: 0)
        mviViewState.errorVisibility = getErrorTextVisibility()
        // Uses items, so a null account list keeps the empty text hidden, while a non-empty list
        // whose every conversion failed shows it.
        mviViewState.emptyVisibility = getEmptyTextVisibility(items)
        mviViewState.errorStringSub = errorStringSub
    }

    /**
     * Handle specific results related to this action, overriding [BaseMviLiveDataViewModel.onDispatcherResult]
     *
     * @param result The result of the action from the [dispatcher]
     */
    override fun onDispatcherResult(result: SandboxSelectionResult)
    {
        when(result)
        {
            is SandboxSelectionResult.SandboxLoaded -> {
                onSandboxLoaded(result)
            }

            is SandboxSelectionResult.IntentFailure -> {
                // Only the message is stored; the list and loading visibility keep their current
                // values.
                mviViewState.errorStringLoginIn = result.errorMessage
            }

            is SandboxSelectionResult.SandboxLoginSucces -> {
                // Flag of 1 for observers to react to by launching the sandbox; nothing in this
                // class sets it back to 0.
                mviViewState.shouldLaunchSandbox = 1
            }

            else -> {}
        }

        // Runs for every result, including ones no branch handles, so the saved state always
        // matches mviViewState.
        saveUiState(mviViewState)
    }

    /**
     * Handlers for specific [SandboxSelectionIntent] events, dispatched on the UI scope.
     */
    override fun onIntent(intent: SandboxSelectionIntent)
    {
        // Each intent is handled in a coroutine launched on uiScope; intents not matched below are
        // ignored.
        uiScope.launch {
            when(intent)
            {
                is SandboxSelectionIntent.LoadSandboxes -> {
                    // Shown before dispatching; only a SandboxLoaded result hides it again.
                    mviViewState.loadingVisibility = View.VISIBLE
                    val action = SandboxSelectionAction.LoadSandboxes(sessionManager.accountCoordinator.getAccountId())
                    dispatcher.dispatchAction(action)
                }

                is SandboxSelectionIntent.EnterAsLimitedUser -> {
                    // selectedSandboxId is read when the intent is handled, so it must be set
                    // first; otherwise 0 is sent.
                    val action = SandboxSelectionAction.EnterAsLimitedUser(selectedSandboxId, sessionManager.authCoordinator.refreshToken)
                    dispatcher.dispatchAction(action)
                }

                else -> {}
            }
        }
    }

    /**
     * Assisted-injection factory: the caller of create supplies the SavedStateHandle, while the
     * application, dispatcher and session manager come from the injector.
     */
    @AssistedInject.Factory
    interface Factory
    {
        fun create(savedStateHandle: SavedStateHandle) : SandboxSelectionViewModel
    }
}
