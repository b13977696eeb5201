/*
 * Turns screen intents for the fast-start list into changes on one shared FastStartListViewState,
 * then saves that state after each intent. ParseArguments fills the title and items from the
 * arguments, picks up any item that already arrives selected, and moves the screen to Loaded.
 * OnItemSelected makes the chosen item the only selected one and moves to Close. OnCloseClicked
 * moves to Close without touching the selection. Results from the dispatcher are ignored.
 */
package com.mivenia.android.ui.faststart.list

import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel

class FastStartListViewModel @AssistedInject constructor(
    override val dispatcher: FastStartListDispatcher,
    @Assisted savedStateHandle: SavedStateHandle,
    application: TrackViaApplication
) : BaseMviLiveDataViewModel<FastStartListResult, FastStartListAction, FastStartListViewState, FastStartListIntent>(
    dispatcher,
    savedStateHandle,
    application
) {

    override val viewStateKey = "fastStartListViewModel"

    override val mviViewState = FastStartListViewState()

    override fun onDispatcherResult(result: FastStartListResult) {

    }

    override fun onIntent(intent: FastStartListIntent) {
        when (intent) {
            is FastStartListIntent.ParseArguments -> parseArguments(
                intent
            )
            is FastStartListIntent.OnItemSelected -> onItemSelected(
                intent
            )
            FastStartListIntent.OnCloseClicked -> onCloseClicked()
        }

        // This runs after every branch, so the saved copy matches the view state even when the
        // screen is closing.
        saveUiState(mviViewState)
    }

    private fun onItemSelected(selected: FastStartListIntent.OnItemSelected) {
        mviViewState.selectedItem = selected.selectedItem
        // Every flag is cleared first so that at most one item ends up selected. The flag is then
        // set on the intent's own object, so the list only shows it if that object is one of the
        // entries in items.
        mviViewState.items.forEach { it.selected = false }
        selected.selectedItem.selected = true
        mviViewState.state = FastStartListViewState.State.Close
    }

    private fun checkIfItemWasSelected(list: List<FastStartListItem>) {
        // If several items arrive selected, the last one wins: with A(selected), B, C(selected),
        // selectedItem ends as C. If none is selected, selectedItem keeps its previous value.
        list.forEach {
            if (it.selected) {
                mviViewState.selectedItem = it
            }
        }
    }

    private fun onCloseClicked() {
        mviViewState.state = FastStartListViewState.State.Close
    }

    private fun parseArguments(arguments: FastStartListIntent.ParseArguments) {
        val args = arguments.args
        mviViewState.title = args.fastStartTitle
        // A null list becomes an empty list. toMutableList copies the list, but the item objects
        // inside it are still shared.
        mviViewState.items = args.fastStartListItems.list?.toMutableList() ?: arrayListOf()
        checkIfItemWasSelected(mviViewState.items)
        mviViewState.state = FastStartListViewState.State.Loaded
    }

    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FastStartListViewModel
    }
}
