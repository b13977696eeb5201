/*
 * Keeps the state of the sandbox filter selection screen: LoadApps intents become dispatcher
 * actions, and dispatcher results are folded into a saved view state. Each loaded parent group is
 * appended after the groups already in the current UI state, so repeated loads add parents rather
 * than replace them. Before merging, items are marked selected when they match a remembered
 * selection in filterSelectionItems: by userType for groups already shown and by appId for the
 * newly loaded group. setFilterSelectionItems supplies that selection, so it must run before a
 * load result arrives for its entries to apply.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.ext.addToListIfNotPresent
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import kotlinx.coroutines.launch

class SandboxFilterSelectionViewModel @AssistedInject constructor(
        app: TrackViaApplication,
        override val dispatcher: SandboxFilterSelectionDispatcher,
        @Assisted savedStateHandle: SavedStateHandle) : BaseMviLiveDataViewModel<
        SandboxFilterSelectionResult,
        SandboxFilterSelectionAction,
        SandboxFilterSelectionViewState,
        SandboxFilterSelectionIntent>(
        dispatcher,
        savedStateHandle,
        app) {

    override val viewStateKey = "SandboxFilterSelectionViewState"
    override val mviViewState = SandboxFilterSelectionViewState()
    /**
     * Remembered selections. Entries with a non-null userType select matching items in existing
     * groups, and entries with a non-null appId select matching items in a newly loaded group.
     */
    private val filterSelectionItems = SandboxFilterSelectionItems()


    override fun onDispatcherResult(result: SandboxFilterSelectionResult) {
        when (result) {
            is SandboxFilterSelectionResult.AppsLoading -> {
                val lastSavedUiState: SandboxFilterSelectionViewState =
                        mviViewState.copy(isLoading = true)
                saveUiState(lastSavedUiState)
            }
            is SandboxFilterSelectionResult.AppsLoaded -> {
                val updatedAppList = processAppsLoadedResult(result)
                val lastSavedUiState: SandboxFilterSelectionViewState =
                        mviViewState.copy(isLoading = false,
                                sandboxFilterSelectionParents = updatedAppList)
                saveUiState(lastSavedUiState)
            }
            is SandboxFilterSelectionResult.AppsLoadFailure -> {
                // A failure keeps the groups the current UI state already holds, or an empty list
                // if there is none, and records the throwable.
                val lastSavedUiState: SandboxFilterSelectionViewState =
                        mviViewState.copy(isLoading = false,
                                sandboxFilterSelectionParents = uiStateValue?.sandboxFilterSelectionParents
                                        ?: listOf(),
                                throwable = result.throwable)
                saveUiState(lastSavedUiState)
            }
        }
    }

    override fun onIntent(intent: SandboxFilterSelectionIntent) {
        // Dispatch runs in a coroutine on uiScope, so onIntent returns without waiting for the
        // action.
        uiScope.launch {
            when (intent) {
                is SandboxFilterSelectionIntent.LoadApps -> {
                    dispatcher.dispatchAction(SandboxFilterSelectionAction.LoadApps)
                }
            }
        }
    }

    /**
     * Order matters: the previous groups are marked and added first, then the loaded group, so
     * older groups come before the new one. Selection is set in place on the existing item objects
     * and is only turned on here, never cleared.
     */
    private fun processAppsLoadedResult(result: SandboxFilterSelectionResult.AppsLoaded): MutableList<SandboxFilterSelectionParent> {
        val updatedAppList = mutableListOf<SandboxFilterSelectionParent>()
        val viewStateAppList = uiStateValue?.sandboxFilterSelectionParents
        viewStateAppList?.let { updateSelectionStateForViewStateItems(it) }
        updatedAppList.addToListIfNotPresent(viewStateAppList)
        updateSelectionStateForLoadedItems(result.sandboxFilterSelectionParent.sandboxFilterSelectionItems)
        updatedAppList.addToListIfNotPresent(listOf(result.sandboxFilterSelectionParent))
        return updatedAppList
    }

    private fun updateSelectionStateForLoadedItems(sandboxFilterSelectionItems: List<SandboxFilterSelectionItem>) {
        // Find selected apps
        val selectedApps = mutableListOf<SandboxFilterSelectionItem>()
        // Only items with a non-null appId count. For example, a remembered item with appId 7
        // selects every loaded item whose appId is 7.
        filterSelectionItems.forEach {
            if (it.appId != null) {
                selectedApps.add(it)
            }
        }
        // For selected apps in item list, update the selection in the apps loaded list
        selectedApps.forEach { selectedApp ->
            sandboxFilterSelectionItems.forEach {
                if (it.appId == selectedApp.appId) {
                    it.isSelected = true
                }
            }
        }
    }

    private fun updateSelectionStateForViewStateItems(sandboxFilterSelectionParents: List<SandboxFilterSelectionParent>) {
        // Find selected item types
        val selectedTypes = mutableListOf<SandboxFilterSelectionItem>()
        filterSelectionItems.forEach {
            if (it.userType != null) {
                selectedTypes.add(it)
            }
        }
        // For selected item types, check the types in view state and update the selection
        selectedTypes.forEach { selectedType ->
            sandboxFilterSelectionParents.forEach { parent ->
                parent.sandboxFilterSelectionItems.forEach {
                    // Every group is scanned for each remembered type, so the cost grows with
                    // types times groups times items.
                    if (it.userType == selectedType.userType) {
                        it.isSelected = true
                    }
                }
            }
        }
    }



    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): SandboxFilterSelectionViewModel
    }

    fun setFilterSelectionItems(sandboxFilterSelectionItems: SandboxFilterSelectionItems) {
        // Merged through addToListIfNotPresent, so a later call adds to the remembered selection
        // rather than replacing it.
        filterSelectionItems.addToListIfNotPresent(sandboxFilterSelectionItems)
    }
}
