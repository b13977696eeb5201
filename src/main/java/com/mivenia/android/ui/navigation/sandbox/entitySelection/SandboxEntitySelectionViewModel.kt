/*
 * Drives the sandbox entity selection screen: intents from the UI become fetch or login actions
 * sent to the dispatcher on uiScope, and the results that come back are turned into new view
 * states through saveUiState. The selected sandbox id and the search query are read from this
 * class when an intent is handled, so they must be set before an intent is sent. A loading flag is
 * set on every intent and cleared on loaded or failure results. It combines with the dispatcher's
 * paging flag to decide whether another load may start.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import com.mivenia.android.ui.navigation.sandbox.filter.SandboxFilterSelectionItem
import kotlinx.coroutines.launch

class SandboxEntitySelectionViewModel @AssistedInject
constructor(app: TrackViaApplication,
            override val dispatcher: SandboxEntitySelectionDispatcher,
            @Assisted savedStateHandle: SavedStateHandle) : BaseMviLiveDataViewModel<SandboxEntitySelectionResult, SandboxEntitySelectionAction, SandboxEntitySelectionViewState, SandboxEntitySelectionIntent>(dispatcher, savedStateHandle, app) {


    // Each new state is copied from this instance, not from the current uiStateValue, so the
    // entity list is carried over explicitly wherever it must survive.
    override val mviViewState = SandboxEntitySelectionViewState()
    override val viewStateKey = "SandboxEntitySelectionViewState"
    var selectedSandboxId: Long = 0L
    var selectedSandboxName: String = ""
    var currentSearchQuery: String = ""
    private var areRecordsLoading: Boolean = false
    private val hasMoreRecords: Boolean
        get() = dispatcher.hasMoreRecords
    // For example, when more records are available but a request is still pending, this is false,
    // so a second page request is not started.
    val canLoadRecords: Boolean
        get() = hasMoreRecords && !areRecordsLoading

    // Stays true until the first intent of any kind is handled.
    var isInitialLoad: Boolean = true
        private set

    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SandboxEntitySelectionViewModel
    }

    override fun onDispatcherResult(result: SandboxEntitySelectionResult) {
        when (result) {
            is SandboxEntitySelectionResult.EntitiesLoading -> {
                saveUiState(mviViewState.copy(isLoading = true,
                        sandboxEntities = uiStateValue?.sandboxEntities
                                ?: emptyList()))
            }
            is SandboxEntitySelectionResult.EntitiesLoaded -> {
                // Clearing the flag here and on IntentFailure lets canLoadRecords allow the next
                // page.
                areRecordsLoading = false
                saveUiState(mviViewState.copy(
                        sandboxEntities = result.sandboxAccountEntities ?: emptyList()))
            }
            is SandboxEntitySelectionResult.IntentFailure -> {
                areRecordsLoading = false
                saveUiState(mviViewState.copy(
                        sandboxEntities = uiStateValue?.sandboxEntities
                                ?: emptyList(),
                        errorMessage = result.errorMessage))
            }
            is SandboxEntitySelectionResult.SandboxLoginSucces -> {
                saveUiState(mviViewState.copy(shouldLaunchSandbox = true))
            }
            is SandboxEntitySelectionResult.AbandonSandboxFailure -> {
                // Sets the launch flag even though leaving the sandbox failed, and shows the error
                // message alongside it.
                saveUiState(mviViewState.copy(
                        shouldLaunchSandbox = true,
                        sandboxEntities = uiStateValue?.sandboxEntities
                                ?: emptyList(),
                        errorMessage = result.errorMessage))
            }
        }

    }

    override fun onIntent(intent: SandboxEntitySelectionIntent) {
        // Set for every intent, login intents included; only loaded or failure results clear it.
        areRecordsLoading = true
        isInitialLoad = false
        uiScope.launch {
            when (intent) {
                is SandboxEntitySelectionIntent.LoadEntities -> {
                    // Both fetch actions send the current query and sandbox id held in this class,
                    // not values carried by the intent.
                    dispatcher.dispatchAction(SandboxEntitySelectionAction.SandboxEntityFetchAction
                            .LoadEntity(currentSearchQuery, selectedSandboxId))
                }
                is SandboxEntitySelectionIntent.SearchEntities -> {
                    dispatcher.dispatchAction(SandboxEntitySelectionAction.SandboxEntityFetchAction
                            .SearchEntity(currentSearchQuery, selectedSandboxId))
                }
                is SandboxEntitySelectionIntent.LoginIntent -> {
                    processLoginIntent(intent)
                }
            }
        }
    }

    // Splits login intents by kind; the assumed role variant also passes the role id and the
    // assumed role type.
    private suspend fun processLoginIntent(intent: SandboxEntitySelectionIntent.LoginIntent) {
        when (intent) {
            is SandboxEntitySelectionIntent.LoginIntent.EnterAsUser -> {
                dispatcher.dispatchAction(SandboxEntitySelectionAction.LoginAction.EnterAsUser(
                        intent.userId, intent.sandboxId))
            }
            is SandboxEntitySelectionIntent.LoginIntent.EnterAsAssumedRole -> {
                dispatcher.dispatchAction(SandboxEntitySelectionAction.LoginAction.EnterAsRole(
                        intent.userId, intent.roleId, intent.sandboxId, intent.assumedRoleType))
            }
        }
    }


    fun getFilterSelectionItems(): List<SandboxFilterSelectionItem> = dispatcher.filterSelectionItems

    fun updateFilterSelectionItems(items: List<SandboxFilterSelectionItem>): Boolean = dispatcher.updateFilterSelectionItems(items)

    // Clears the records the dispatcher holds and resets its API record offsets, so paging begins
    // again from the dispatcher's reset position.
    fun clearViewStateRecords() {
        dispatcher.clearViewStateRecords()
        dispatcher.resetApiRecordOffsets()
    }

    val isSuperAdmin: Boolean
        get() = dispatcher.isSuperAdmin



}
