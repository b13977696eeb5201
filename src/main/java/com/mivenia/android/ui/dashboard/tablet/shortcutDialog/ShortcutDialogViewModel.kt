/*
 * Drives the tablet dashboard shortcut dialog in an MVI loop. UI calls become actions dispatched
 * on a background scope, and the dispatcher's results come back through onDispatcherResult. Each
 * result changes the single shared mviViewState, setting its state to Loading, Loaded, Close,
 * Clicked or SearchBarcode. The whole view state is then saved on the UI scope. onCreateView has
 * to run first with a bundle holding the shortcut element, because it fills the title fields and
 * starts the LoadShortcuts action that leads to the children list.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isSearchBarcode
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.security.RealmWrapper
import com.mivenia.android.lib_base_ui.ext.getAccentColor
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import com.mivenia.android.lib_base_ui.mvi.MviIntent
import com.mivenia.android.lib_base_ui.util.makeTitleText
import com.mivenia.android.utils.getShortcutElements
import kotlinx.coroutines.launch

class ShortcutDialogViewModel @AssistedInject constructor(
        app: TrackViaApplication,
        override val dispatcher: ShortcutDialogDispatcher,
        @Assisted savedStateHandle: SavedStateHandle
) : BaseMviLiveDataViewModel<ShortcutDialogResult, ShortcutDialogAction, ShortcutDialogViewState, MviIntent>(
        dispatcher, savedStateHandle, app
) {

    override val viewStateKey = "ShortcutDialogViewState"

    override val mviViewState = ShortcutDialogViewState(
    )

    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): ShortcutDialogViewModel
    }



    /**
     * Builds the recycler list from the fetched elements using a freshly opened default Realm
     * instance, which is closed after the list is built. A null element list is handed to
     * getShortcutElements as it is.
     */
    private fun processChildrenFetched(chilfren: ShortcutDialogResult.ChildrenFetched, viewState: ShortcutDialogViewState) {
        val realm = RealmWrapper.getDefaultInstance()
        viewState.shortcutRecyclerElementList = getShortcutElements(realm, getApplication(), chilfren.shortcutElements, false)
        viewState.state = ShortcutDialogViewState.State.Loaded
        realm.close()
    }

    private fun processClosedComplete(viewState: ShortcutDialogViewState) {
        viewState.state = ShortcutDialogViewState.State.Close
    }

    private fun processDialogLoading(viewState: ShortcutDialogViewState) {
        viewState.state = ShortcutDialogViewState.State.Loading
    }

    private fun processItemClicked(itemClicked: ShortcutDialogResult.ItemClicked, viewState: ShortcutDialogViewState) {
        val dashboardElement = itemClicked.dashboardElement
        // The element is stored before the state changes, so whatever reacts to Clicked or
        // SearchBarcode can read it from the view state. For example, an element whose
        // isSearchBarcode is true leads to SearchBarcode, and any other element leads to Clicked.
        viewState.clickedDashboardElement = dashboardElement
        viewState.state = if (dashboardElement.isSearchBarcode) {
            ShortcutDialogViewState.State.SearchBarcode
        } else {
            ShortcutDialogViewState.State.Clicked
        }
    }

    fun onCreateView(bundle: Bundle?) {
        val dashboardElement = bundle?.getSerializable("DASHBOARD_ELEMENT_KEY") as? DashboardElement
        // A missing bundle, a missing key, or a value that is not a DashboardElement leaves the
        // title fields unset and dispatches nothing.
        if (dashboardElement != null) {
            // The title fields are set right away on the caller's thread, before the shortcut load
            // starts in the background.
            mviViewState.shortcutTitle = getApplication<TrackViaApplication>().makeTitleText(dashboardElement.name)
            mviViewState.titleBackgroundResId = dashboardElement.dashboardShortcutPosition.getImageSrc()
            mviViewState.titleColorId = dashboardElement.dashboardShortcutPosition.getAccentColor(appContext)
            backgroundScope.launch {
                dispatcher.dispatchAction(ShortcutDialogAction.LoadShortcuts(dashboardElement))
            }
        }
    }

    override fun onDispatcherResult(result: ShortcutDialogResult) {
        if (result is ShortcutDialogResult.DialogLoading) {
            processDialogLoading(mviViewState)
        } else if (result is ShortcutDialogResult.ChildrenFetched) {
            processChildrenFetched(result, mviViewState)
        } else if (result is ShortcutDialogResult.ClosedComplete) {
            processClosedComplete(mviViewState)
        } else if (result is ShortcutDialogResult.ItemClicked) {
            processItemClicked(result, mviViewState)
        }

        // Every result triggers a save, even one that no branch above matched.
        uiScope.launch {
            saveUiState(mviViewState)
        }
    }


    override fun onIntent(intent: MviIntent) {
    }

    fun onCloseClicked() {
        // The state becomes Close only when a ClosedComplete result reaches onDispatcherResult,
        // not when this method runs.
        backgroundScope.launch {
            dispatcher.dispatchAction(ShortcutDialogAction.Close())
        }
    }

    fun onDashboardItemClicked(dashboardElement: DashboardElement) {
        backgroundScope.launch {
            dispatcher.dispatchAction(ShortcutDialogAction.ItemClicked(dashboardElement))
        }
    }
}
