/*
 * View model for the screen that picks where a fast-start form is created: in an existing app or
 * in a new one. User actions arrive as intents in onIntent and loaded or created data arrive as
 * results in onDispatcherResult. Each handler mutates the single mviViewState object and sets its
 * state field, and both entry points then hand the whole object to saveUiState. Loading apps and
 * creating the form are dispatched as actions on backgroundScope. Two LiveData entries in
 * savedStateHandle are observed forever from parseArgs until onCleared, and they feed selections
 * back into the same state.
 */
package com.mivenia.android.ui.faststart.location

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.R
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isNetworkConnected
import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_data.util.AppUtils
import com.mivenia.android.lib_base_ui.ext.getString
import com.mivenia.android.lib_base_ui.mvi.BaseMviLiveDataViewModel
import com.mivenia.android.ui.faststart.list.FastStartListItem
import com.mivenia.android.ui.faststart.list.FastStartListItems
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class FastChooseLocationViewModel @AssistedInject constructor(
    override val dispatcher: FastChooseLocationDispatcher,
    val sessionManager: SessionCoordinatorManager,
    @Assisted savedStateHandle: SavedStateHandle,
    application: TrackViaApplication
) : BaseMviLiveDataViewModel<FastChooseLocationResult, FastChooseLocationAction, FastChooseLocationViewState, FastChooseLocationIntent>(
    dispatcher, savedStateHandle, application
) {
    /**
     * One mutable state object shared by every handler and observer; changes become visible only
     * when it is passed to saveUiState.
     */
    override val mviViewState = FastChooseLocationViewState()

    override val viewStateKey: String = "fastChooseLocationViewState"

    /**
     * The SavedStateHandle is supplied at creation through this factory, while the dispatcher,
     * session manager and application are injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): FastChooseLocationViewModel
    }

    /**
     * A non-null item makes its name the selected app; a null item turns off add-to-existing mode
     * instead. Either way the state becomes UpdateSelected, but this observer does not call
     * saveUiState itself.
     */
    private val fastListItemObserver = Observer<FastStartListItem?> { fastStartItem ->
        if (fastStartItem != null) {
            mviViewState.selectedAppText = fastStartItem.name
        } else {
            mviViewState.isAddToExistingSelected = false
        }
        mviViewState.state = FastChooseLocationViewState.State.UpdateSelected
    }

    /**
     * A null list is treated as missing data and starts a new app fetch; a non-null list replaces
     * the stored one.
     */
    private val fastListObserver = Observer<FastStartListItems?> { fastStartListItems ->
        if (fastStartListItems != null) {
            mviViewState.fastStartListItems = fastStartListItems
        } else {
            dispatchFetchApps()
        }
    }

    /**
     * Maps each loaded app to an unselected item and marks every item whose name equals
     * selectedAppText. For example, apps A and B with "B" selected give [A, B(selected)]. Returns
     * null when no apps are loaded.
     */
    private fun buildFastStartList(): List<FastStartListItem>? {
        val apps: ArrayList<FastStartListItem>? = mviViewState.apps?.map { app ->
            val item = FastStartListItem(app.name, null).apply {
                if (name == mviViewState.selectedAppText) selected = true
            }
            item
        }?.let { list ->
            ArrayList(list)
        }
        return apps

    }

    /**
     * Returns the current app if the user has admin or app admin rights on it, otherwise null.
     */
    private fun findCurrentApp() : App? {
        return  AppUtils.currentApp
            ?.let { currentApp ->
                val hasPermission = currentApp.hasAdminAction() || currentApp.hasAppAdminAction()
                if (hasPermission) {
                    currentApp
                } else {
                    null
                }
            }
    }

    /**
     * Matches by name only, so with duplicate names the first one wins. Returns null when apps are
     * not loaded or no name matches.
     */
    private fun findSelectedApp(): App? {
        return mviViewState.apps?.find { app ->
            mviViewState.selectedAppText == app.name
        }
    }

    /**
     * The list is built only if none exists yet, so an existing list keeps its earlier selection
     * marks.
     */
    private fun handleAddToExistingApp() {
        mviViewState.isAddToExistingSelected = true
        if (mviViewState.fastStartListItems.list == null) {
            mviViewState.fastStartListItems = FastStartListItems(buildFastStartList())
        }
        mviViewState.state = FastChooseLocationViewState.State.AddToExistingAppSelected
    }

    private fun handleBuildNewAppClicked() {
        mviViewState.isAddToExistingSelected = false
        mviViewState.addToExistingAppGroupVisibility = View.GONE
        mviViewState.buildNewAppGroupVisibility = View.VISIBLE
        mviViewState.state = FastChooseLocationViewState.State.UpdateSelected
    }

    /**
     * When online, state is left unchanged, and onIntent saves whatever state was already set.
     */
    private fun handleCheckConnection() {
        if (!appContext.isNetworkConnected()) {
            mviViewState.state = FastChooseLocationViewState.State.NoConnection
            return
        }
    }

    /**
     * State is set to None before the launch, so the save in onIntent records None while creation
     * runs. The outcome arrives later as OnCreateFormComplete.
     */
    private fun handleCompleteForm() {
        if (!appContext.isNetworkConnected()) {
            mviViewState.state = FastChooseLocationViewState.State.CompleteFailed
            return
        }

        mviViewState.state = FastChooseLocationViewState.State.None

        backgroundScope.launch {
            // Without a form, nothing is dispatched and the state stays None.
            val form = mviViewState.form ?: return@launch
            if (mviViewState.isAddToExistingSelected) {
                // create in the selected existing app
                val app = findSelectedApp()
                dispatcher.dispatchAction(FastChooseLocationAction.CreateForm(form, app, null))
            } else {
                // create in a new app
                dispatcher.dispatchAction(FastChooseLocationAction.CreateForm(form, null, mviViewState.newAppName))
            }
        }
    }

    /**
     * setupViewsForUserType and parseArgs run before the connection check, so the fetch and the
     * observers are started even when offline. onIntent routes only
     * SetupViewsForUserTypeAndParseArgs here, which makes the cast hold.
     */
    private fun handleSetupViewsAndArgs(intent: FastChooseLocationIntent) {
        setupViewsForUserType()
        parseArgs((intent as FastChooseLocationIntent.SetupViewsForUserTypeAndParseArgs))

        if(!appContext.isNetworkConnected()) {
            mviViewState.state = FastChooseLocationViewState.State.NoConnection
            return
        }
        mviViewState.state = FastChooseLocationViewState.State.UpdateSelected
    }

    /**
     * Sets the same mode and visibilities as choosing an existing app, but leaves state untouched.
     */
    private fun handleUpdateViewsForExistingApp() {
        mviViewState.isAddToExistingSelected = true
        mviViewState.buildNewAppGroupVisibility = View.GONE
        mviViewState.addToExistingAppGroupVisibility = View.VISIBLE
    }

    private fun onAppsFetched(result: FastChooseLocationResult.OnAppsFetched) {
        // keep only apps with an admin action
        mviViewState.apps = result.apps?.filterTo(ArrayList()){ app ->
            app.hasAdminAction()
        }

        // UpdateWithoutRender is set before the default selection is computed, and
        // onDispatcherResult saves both together.
        mviViewState.state = FastChooseLocationViewState.State.UpdateWithoutRender

        // default start location
        mviViewState.selectedAppText = findCurrentApp()?.name
            ?: mviViewState.apps?.firstOrNull { it.isFavoriteApp }?.name
                    ?: mviViewState.apps?.firstOrNull()?.name
                            ?: "(NULL)"
    }

    /**
     * Copies every result field, including error, whether or not creation succeeded.
     */
    private fun onCreateFormComplete(result: FastChooseLocationResult.OnCreateFormComplete) {
        mviViewState.createdAppId = result.appId
        mviViewState.createdDashboardId = result.dashboardId
        mviViewState.createdDashboardName = result.dashboardName
        mviViewState.error = result.error

        mviViewState.state = if (result.isSuccess) {
            FastChooseLocationViewState.State.FormCreated
        } else {
            FastChooseLocationViewState.State.FormFailed
        }
    }

    /**
     * Apps are fetched only when none are loaded yet. A null form in the args keeps any form
     * already stored.
     */
    private fun parseArgs(setupIntent: FastChooseLocationIntent.SetupViewsForUserTypeAndParseArgs) {
        if (mviViewState.apps.isNullOrEmpty()) {
            dispatchFetchApps()
        }

        val args = setupIntent.args
        val form = args.form
        if (form != null) {
            mviViewState.form = form
        }

        // add observers for FastStartList values
        savedStateHandle.getLiveData<FastStartListItem?>("FAST_START_LIST_ITEM_KEY")
            .observeForever(fastListItemObserver)

        savedStateHandle.getLiveData<FastStartListItems?>("FAST_START_LIST_KEY")
            .observeForever(fastListObserver)
    }

    /**
     * Super admins get the choice between both options. Other users are fixed to adding to an
     * existing app, with the new-app group hidden.
     */
    private fun setupViewsForUserType() {
        val user = sessionManager.userCoordinator
        if (user.isSuperAdmin) {
            mviViewState.selectOneText = getString(R.string.fast_start_location_select_one)
            mviViewState.subtitleText = getString(R.string.fast_start_location_subtitle)
            mviViewState.superAdminOptionsVisibility = View.VISIBLE
        } else {
            mviViewState.subtitleText = getString(R.string.fast_start_location_subtitle_app_admin)
            mviViewState.selectOneText = getString(R.string.fast_start_location_select_an_app)
            mviViewState.superAdminOptionsVisibility = View.GONE
            mviViewState.buildNewAppGroupVisibility = View.GONE
            mviViewState.addToExistingAppGroupVisibility = View.VISIBLE
            mviViewState.isAddToExistingSelected = true
        }
    }

    /**
     * Resets the state to None and saves it.
     */
    fun clear() {
        mviViewState.state = FastChooseLocationViewState.State.None
        saveUiState(mviViewState)
    }

    /**
     * The keys and observer instances must match those registered in parseArgs, or the observers
     * stay attached.
     */
    override fun onCleared() {
        super.onCleared()

        savedStateHandle.getLiveData<FastStartListItem?>("FAST_START_LIST_ITEM_KEY")
            .removeObserver(fastListItemObserver)
        savedStateHandle.getLiveData<FastStartListItems?>("FAST_START_LIST_KEY")
            .removeObserver(fastListObserver)
    }

    /**
     * The loaded apps come back as OnAppsFetched through onDispatcherResult.
     */
    private fun dispatchFetchApps() {
        backgroundScope.launch {
            // load the apps to choose from
            dispatcher.dispatchAction(FastChooseLocationAction.LoadApps)
        }
    }

    /**
     * Every result, whichever branch it takes, ends with the state being saved.
     */
    override fun onDispatcherResult(result: FastChooseLocationResult) {
        when (result) {
            is FastChooseLocationResult.OnAppsFetched -> {
                onAppsFetched(result)
            }
            is FastChooseLocationResult.OnCreateFormComplete -> {
                onCreateFormComplete(result)
            }
        }
        saveUiState(mviViewState)
    }

    /**
     * Every intent ends with a save, even when its handler left state unchanged, as
     * CheckConnection does while online.
     */
    override fun onIntent(intent: FastChooseLocationIntent) {
        when (intent) {
            is FastChooseLocationIntent.SetupViewsForUserTypeAndParseArgs -> {
                handleSetupViewsAndArgs(intent)
            }
            FastChooseLocationIntent.BuildNewAppClicked -> {
                handleBuildNewAppClicked()
            }
            FastChooseLocationIntent.AddToExistingApp -> {
                handleAddToExistingApp()
            }
            FastChooseLocationIntent.UpdateViewsForExistingApp -> {
                handleUpdateViewsForExistingApp()
            }
            FastChooseLocationIntent.OnBackClick -> {
                handleBackClick()
            }
            FastChooseLocationIntent.OnStartFastListFragment -> {
                handleOnStartFastListFragment()
            }
            is FastChooseLocationIntent.CompleteForm -> {
                handleCompleteForm()
            }
            FastChooseLocationIntent.CheckConnection -> {
                handleCheckConnection()
            }
        }
        saveUiState(mviViewState)
    }

    private fun handleBackClick() {
        mviViewState.state = FastChooseLocationViewState.State.Back
    }

    /**
     * Sets UpdateWithoutRender as this intent's state.
     */
    private fun handleOnStartFastListFragment() {
        mviViewState.state = FastChooseLocationViewState.State.UpdateWithoutRender
    }
}
