/*
 * Turns dashboard intents into load actions for a DashboardFragmentDispatcher, and folds the
 * dispatcher's results back into a DashboardFragmentViewState. That state is kept in the
 * SavedStateHandle under "tabletDashboardFragmentState", and uiState exposes it as LiveData. A
 * LoadDashboard intent launches a background coroutine that sends one LoadDashboard action. The
 * enhanced path also sends the saved scroll positions of lane elements. A loaded result turns the
 * dashboard's elements into a list of entries, and chart, lane, hero or failure results then
 * replace single entries in that list by element id. Results become state only between onResume
 * and onPause, which add and clear the subscription.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.squareup.inject.assisted.Assisted
import com.squareup.inject.assisted.AssistedInject
import com.mivenia.android.TrackViaApplication
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.ext.appContext
import com.mivenia.android.lib_base_data.ext.isLane
import com.mivenia.android.lib_base_data.ext.isShortcutContainer
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes.getLaneElementWithUpdatedScrollPosition
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardApiData
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.ShortcutPanelElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVChartElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.XVHeroViewButtonElementKt
import com.mivenia.android.lib_base_data.security.RealmWrapper
import com.mivenia.android.lib_base_ui.ext.isAvailableOffline
import com.mivenia.android.lib_base_ui.mvi.BaseMviViewModel
import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.lib_base_ui.mvi.RenderState
import com.mivenia.android.lib_base_ui.util.schedulers.SchedulerProvider
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentAction
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentIntent
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentResult
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentViewState
import com.mivenia.android.utils.buildGsonWithChartDateConverter
import com.mivenia.android.utils.buildRenderChartString
import com.mivenia.android.utils.buildZingOptionsForEnhanced
import com.mivenia.android.utils.getShortcutElements
import com.mivenia.android.utils.ext.replace
import com.mivenia.android.utils.ext.getSizeType
import com.mivenia.android.utils.ext.sizeTypeAsDimensions
import java.util.Collections
import kotlin.properties.Delegates
import kotlinx.coroutines.launch

/**
 * The SavedStateHandle is passed in through Factory when the view model is created. The dispatcher
 * and application come from injection.
 */
class DashboardFragmentViewModel @AssistedInject constructor(
    override val dispatcher: DashboardFragmentDispatcher,
    @Assisted savedStateHandle: SavedStateHandle,
    private val application: TrackViaApplication
) : BaseMviViewModel<DashboardFragmentResult, DashboardFragmentAction, DashboardFragmentViewState>(
    dispatcher,
    savedStateHandle,
    application
) {

    var appId: Long = 0L

    /**
     * Sent as the dashboardId of every load action and compared with loginDashboardId. It is read
     * when the load coroutine runs, not when the intent arrives.
     */
    var dashboardId: Long = 0L

    /**
     * Lets the caller supply only the SavedStateHandle. The remaining constructor arguments are
     * injected.
     */
    @AssistedInject.Factory
    interface Factory {
        fun create(savedStateHandle: SavedStateHandle): DashboardFragmentViewModel
    }

    /**
     * The default state that each new state is copied from. copy() leaves it untouched, so any
     * field a copy doesn't set comes back at its default.
     */
    override val mviViewState: DashboardFragmentViewState = DashboardFragmentViewState()
    /**
     * Backed by the same saved-state key that the methods below set directly, so every set() on
     * that key is what observers of this LiveData receive.
     */
    override val uiState: MutableLiveData<DashboardFragmentViewState>
        get() = savedStateHandle.getLiveData("tabletDashboardFragmentState")

    var autoLoadElementSettings: Boolean = false

    /**
     * With the default of -1, isLoginDashboard() is true only if dashboardId is also -1.
     */
    var loginDashboardId: Long = -1

    /**
     * Every assignment is copied to the dispatcher, so both agree on the mode. The flag picks the
     * load path in loadDashboard and the entry shape in createDashboardElementsFrom.
     */
    var isEnhancedDashboard by Delegates.observable(false) { _, _, newValue ->
        dispatcher.isEnhancedDashboard = newValue
    }

    /**
     * Built once and reused for every chart render string.
     */
    private val gson: Gson = buildGsonWithChartDateConverter(application)

    /**
     * Replaces the list entry whose dashboard element has the same id as element, and keeps the
     * old entry's offline flag. With no saved list, the new state holds only element. If no entry
     * has that id, replaceAll looks for null entries instead, and the non-null list has none, so
     * the list is kept and element is not added.
     */
    private fun addDashboardContentToViewState(element: DashboardContentElement?): MviViewState {
        // A null element changes nothing: the current dashboard and list are kept as they are.
        if (element == null) return copyDashboardElementsToViewState(getDashElementsFromViewState())
        val existingList = getDashElementsFromViewState()
        // replaceAll writes into this list in place, so the list object already held in saved
        // state changes before the new state is set.
        existingList?.run {
            val dashboardElement = find { dashboardContentElement ->
                dashboardContentElement.dashboardElement.id == element.dashboardElement.id
            }
            dashboardElement?.let {
                element.isAvailableOffline = it.isAvailableOffline
            }
            Collections.replaceAll(this, dashboardElement, element)
            return copyDashboardElementsToViewState(this) ?: mviViewState
        }
        return copyDashboardElementsToViewState(mutableListOf(element)) ?: mviViewState
    }

    /**
     * A null list yields mviViewState itself, which drops the current dashboard and elements.
     */
    private fun copyDashboardElementsToViewState(list: List<DashboardContentElement>? = null): MviViewState {
        return list?.let {
            // Every new state starts from the fixed default mviViewState, not from the previous
            // state. Only the dashboard and the list carry over; flags such as isDashboardLoading and
            // areDashboardElementsLoaded go back to their defaults.
            mviViewState.copy(
                dashboard = uiState.value?.dashboard,
                dashboardContentElements = it
            )
        } ?: mviViewState
    }

    /**
     * Builds one entry per dashboard element, in the same order. A null array gives an empty
     * mutable list. One Realm instance serves every offline check and shortcut lookup, and it is
     * closed once mapping is done.
     */
    private fun createDashboardElementsFrom(elements: Array<DashboardElement>?) : List<DashboardContentElement> {
        val realm = RealmWrapper.getDefaultInstance()
        val result = elements?.map {
            val availableOffline = it.isAvailableOffline(realm)
            // The enhanced check comes first, so on an enhanced dashboard a shortcut container
            // gets the plain entry with no shortcut panel. That plain entry, used by the else
            // branch too, has no lane, hero, chart or shortcut content and carries the last sync
            // stop time.
            when {
                isEnhancedDashboard -> DashboardContentElement(
                    it, null, null, null, null,
                    it.dashboardContentElementType,
                    it.getSizeType(),
                    UserSettingsManager.getInstance(appContext).lastSyncStopDate,
                    availableOffline, false
                )
                // On a simple dashboard, shortcut containers are filled at once: their children
                // are resolved through Realm into a panel, with a syncTime of 0 and a null name
                // read as empty.
                it.isShortcutContainer -> {
                    val name = it.name ?: ""
                    val children = getShortcutElements(realm, application, it.children, false)
                    DashboardContentElement(
                        dashboardElement = it,
                        laneElement = null,
                        heroViewButtonElement = null,
                        chartElement = null,
                        shortcutElement = ShortcutPanelElement(name, children),
                        dashboardContentElementType = it.dashboardContentElementType,
                        dashboardElementSizeType = it.getSizeType(),
                        syncTime = 0L,
                        isAvailableOffline = availableOffline
                    )
                }
                else -> DashboardContentElement(
                    it, null, null, null, null,
                    it.dashboardContentElementType,
                    it.getSizeType(),
                    UserSettingsManager.getInstance(appContext).lastSyncStopDate,
                    availableOffline, false
                )
            }
        }?.toMutableList() ?: mutableListOf()
        realm.close()
        return result
    }

    /**
     * Rebuilds the sync-status entry, found by its element name, with the current last sync stop
     * time and no content. Returns null when the list or that entry is missing, and
     * addDashboardContentToViewState then keeps the list as it is.
     */
    private fun createDashboardElementsWithUpdatedSyncTime(): DashboardContentElement? {
        val listFromViewState = savedStateHandle.get<DashboardFragmentViewState>("tabletDashboardFragmentState")?.dashboardContentElements
        return listFromViewState?.find {
            it.dashboardElement.name == "SYNC_STATUS_DASHBOARD_ELEMENT_VIEW"
        }?.let {
            DashboardContentElement(
                dashboardElement = it.dashboardElement,
                laneElement = null,
                heroViewButtonElement = null,
                chartElement = null,
                shortcutElement = null,
                dashboardContentElementType = it.dashboardContentElementType,
                dashboardElementSizeType = it.dashboardElement.getSizeType(),
                syncTime = UserSettingsManager.getInstance(appContext).lastSyncStopDate
            )
        }
    }

    /**
     * The chart string is built from the fetched record data and from options sized for the
     * element's size type and dimensions. It is built before the lookup, so it is discarded if the
     * element isn't in fetch.dashboard. The entry uses the dashboard's copy of the element,
     * matched by id, and points the chart at the bundled HTML template.
     */
    private fun createEnhancedDashboardElementsFrom(fetch: DashboardFragmentResult.ChartFetch) : DashboardContentElement? {
        val dashboardElement = fetch.currentDashboardElement
        val chartData = buildRenderChartString(
            fetch.recordDataSource,
            buildZingOptionsForEnhanced(
                application,
                dashboardElement.viewType,
                dashboardElement.getSizeType(),
                dashboardElement.sizeTypeAsDimensions(application)
            ),
            gson
        )
        return fetch.dashboard?.dashboardElements?.find {
            it.id == fetch.currentDashboardElement.id
        }?.let {
            DashboardContentElement(
                dashboardElement = it,
                laneElement = null,
                heroViewButtonElement = null,
                chartElement = XVChartElement("file:///android_asset/scripts/chartTemplate.html", chartData),
                shortcutElement = null,
                dashboardContentElementType = it.dashboardContentElementType,
                dashboardElementSizeType = it.getSizeType()
            )
        }
    }

    /**
     * Wraps the fetched lane content in a fresh entry for the dashboard's element with the same
     * id. Returns null if the dashboard or that element is missing.
     */
    private fun createEnhancedDashboardElementsFrom(fetch: DashboardFragmentResult.LaneFetch) : DashboardContentElement? {
        return fetch.dashboard?.dashboardElements?.find {
            it.id == fetch.currentDashboardElement.id
        }?.let {
            DashboardContentElement(
                dashboardElement = it,
                laneElement = fetch.laneElement,
                heroViewButtonElement = null,
                dashboardContentElementType = it.dashboardContentElementType,
                dashboardElementSizeType = it.getSizeType()
            )
        }
    }

    /**
     * The hero button is built from the fetched record count alone.
     */
    private fun createDashboardElementsFrom(fetch: DashboardFragmentResult.GridViewHeroDataFetch) : DashboardContentElement? {
        return fetch.dashboard?.dashboardElements?.find {
            it.id == fetch.currentDashboardElement.id
        }?.let {
            DashboardContentElement(
                dashboardElement = it,
                laneElement = null,
                heroViewButtonElement = XVHeroViewButtonElementKt.buildXVHeroViewButtonElement(fetch.recordCount),
                dashboardContentElementType = it.dashboardContentElementType,
                dashboardElementSizeType = it.getSizeType()
            )
        }
    }

    /**
     * Gives the failed element an entry with isErrorState set and no content, so only that entry
     * changes and the rest of the list stays.
     */
    private fun createDashboardElementsFrom(failure: DashboardFragmentResult.DashboardElementContentLoadFailure) : DashboardContentElement? {
        val dashboardElements = failure.dashboard?.dashboardElements
        val currentDashboardElement = failure.currentDashboardElement
        val element = dashboardElements?.find {
            currentDashboardElement.id == it.id
        }

        return element?.let {
            DashboardContentElement(
                dashboardElement = it,
                laneElement = null,
                heroViewButtonElement = null,
                dashboardContentElementType = it.dashboardContentElementType,
                dashboardElementSizeType = it.getSizeType(),
                isErrorState = true
            )
        }
    }

    /**
     * Reads the list straight from saved state. It is null before the first state is written.
     */
    private fun getDashElementsFromViewState() : List<DashboardContentElement>? {
        return savedStateHandle.get<DashboardFragmentViewState>("tabletDashboardFragmentState")?.dashboardContentElements
    }

    /**
     * Returns the launched Job. The mode is read when the coroutine runs, not when it is launched.
     */
    private fun loadDashboard(isPullToRefresh: Boolean = false) = backgroundScope.launch {
        if (isEnhancedDashboard) {
            loadEnhancedDashboard(isPullToRefresh)
        } else {
            loadSimpleDashboard(isPullToRefresh)
        }
    }

    /**
     * Stores a lane's scroll position in its entry so that the next enhanced load can send it back
     * to the dispatcher. Does nothing when no entry has the id, and an entry without lane content
     * keeps a null lane. The new state is copied from the default state with
     * RenderState.UpdateWithoutRender, so only the dashboard and the list carry over.
     */
    fun updateXvLaneElementScrollPosition(dashboardElementId: Long, scrollPosition: Int) {
        val viewState = savedStateHandle.get<DashboardFragmentViewState>("tabletDashboardFragmentState")
        val dashContentElements: List<DashboardContentElement>? = viewState?.dashboardContentElements
        val dashContentElement = dashContentElements?.find {
            it.dashboardElement.id == dashboardElementId
        }
        val newDashContentElement = dashContentElement?.copy(
            laneElement = dashContentElement.laneElement?.getLaneElementWithUpdatedScrollPosition(scrollPosition)
        )
        dashContentElement?.let {
            newDashContentElement?.let {
                // The !! holds because an entry was found, which means the list was non-null.
                val newDashContentElementList = dashContentElements!!.toMutableList().replace(dashContentElement, newDashContentElement)
                savedStateHandle.set("tabletDashboardFragmentState", mviViewState.copy(
                    dashboard = viewState?.dashboard,
                    dashboardContentElements = newDashContentElementList,
                    renderState = RenderState.UpdateWithoutRender
                ))
            }
        }
    }

    /**
     * Sends the scroll positions of lane entries keyed by element id, with 0 for a lane whose
     * content hasn't loaded. For example, lane 5 at position 3 and lane 9 without content give
     * {5=3, 9=0}. Without saved state, the map is empty.
     */
    private suspend fun loadEnhancedDashboard(isPullToRefresh: Boolean) {
        val viewState = savedStateHandle.get<DashboardFragmentViewState>("tabletDashboardFragmentState")
        val laneElements = viewState?.dashboardContentElements?.filter { it.dashboardElement.isLane }
        val parcelableMap = laneElements?.associate { it.dashboardElement.id to (it.laneElement?.scrollPosition ?: 0) }
        dispatcher.dispatchAction(DashboardFragmentAction.LoadDashboard(
            DashboardApiData(
                dashboardId = dashboardId,
                isDashboardLoading = true,
                isPullToRefresh = isPullToRefresh,
                lanesScrollStatePositionsByDashboardElementId = parcelableMap.orEmpty()
            )
        ))
    }

    /**
     * Sends the same action as the enhanced path, but without any scroll positions.
     */
    private suspend fun loadSimpleDashboard(isPullToRefresh: Boolean) {
        dispatcher.dispatchAction(DashboardFragmentAction.LoadDashboard(
            DashboardApiData(
                dashboardId = dashboardId,
                isDashboardLoading = true,
                isPullToRefresh = isPullToRefresh
            )
        ))
    }

    /**
     * Starts a new element list from the loaded dashboard's elements, replacing any previous list,
     * and sets areDashboardElementsLoaded. isDashboardLoading returns to its default because the
     * state is copied from mviViewState.
     */
    private fun processLoadedResult(loaded: DashboardFragmentResult.DashboardLoaded): DashboardFragmentViewState {
        return mviViewState.copy(
            isPullToRefresh = loaded.isPullToRefresh,
            areDashboardElementsLoaded = true,
            dashboardContentElements = createDashboardElementsFrom(loaded.dashboard?.dashboardElements)
        )
    }

    /**
     * Only the error is set. The element list and the dashboard return to their defaults.
     */
    private fun processLoadFailureResult(failure: DashboardFragmentResult.LoadFailure): DashboardFragmentViewState {
        return mviViewState.copy(error = failure.throwable)
    }

    private fun subscribeToDispatcher() {
        // Results are mapped to states and written on the main thread, one after another, so each
        // state is built from the one written before it (setting a LiveData value has to happen on
        // the main thread too). The dispatcher's element loads emit from concurrent coroutines;
        // serialize() queues them (observeOn takes one emitter at a time and could lose a result).
        disposables.add(dispatcher.mviResult
            .serialize()
            .observeOn(SchedulerProvider.ui())
            .subscribe {
                // Each branch yields a whole new state. The fetch and failure branches replace one
                // entry in the current list, while the other branches start again from the default
                // state.
                val newState = when (it) {
                    is DashboardFragmentResult.DashboardLoading -> mviViewState.copy(isDashboardLoading = true)
                    is DashboardFragmentResult.DashboardLoaded -> processLoadedResult(it)
                    is DashboardFragmentResult.LoadFailure -> processLoadFailureResult(it)
                    is DashboardFragmentResult.ChartFetch -> addDashboardContentToViewState(createEnhancedDashboardElementsFrom(it))
                    is DashboardFragmentResult.LaneFetch -> addDashboardContentToViewState(createEnhancedDashboardElementsFrom(it))
                    is DashboardFragmentResult.GridViewHeroDataFetch -> addDashboardContentToViewState(createDashboardElementsFrom(it))
                    is DashboardFragmentResult.DashboardElementContentLoadFailure -> addDashboardContentToViewState(createDashboardElementsFrom(it))
                }
                // Setting the saved-state key both keeps the state across process recreation and
                // pushes it to uiState observers.
                savedStateHandle.set("tabletDashboardFragmentState", newState)
            })
    }

    /**
     * Loading runs on backgroundScope. The sync-time update runs on uiScope because it writes the
     * saved state directly.
     */
    fun onIntent(dashboardFragmentIntent: DashboardFragmentIntent) {
        when (dashboardFragmentIntent) {
            is DashboardFragmentIntent.LoadDashboard -> loadDashboard(dashboardFragmentIntent.isPullToRefresh)
            is DashboardFragmentIntent.UpdateSyncTime -> uiScope.launch {
                savedStateHandle.set("tabletDashboardFragmentState", addDashboardContentToViewState(createDashboardElementsWithUpdatedSyncTime()))
            }
        }
    }

    fun isLoginDashboard(): Boolean = dashboardId == loginDashboardId

    /**
     * Clearing the disposables stops results from becoming state until onResume subscribes again.
     */
    fun onPause() {
        disposables.clear()
    }

    /**
     * Each call adds another subscription, so calls must alternate with onPause. Two calls in a
     * row would apply every result twice.
     */
    fun onResume() {
        subscribeToDispatcher()
    }
}
