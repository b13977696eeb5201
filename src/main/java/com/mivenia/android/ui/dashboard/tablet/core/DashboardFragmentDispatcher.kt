/*
 * Turns dashboard UI actions into results pushed on an Rx subject for the view layer. A
 * LoadDashboard action may emit a loading result, then loads the dashboard, formats it and drops
 * offline-unavailable elements when offline. It then emits the loaded dashboard and fetches
 * element contents on the IO dispatcher through launchDashboardInnerContents, which receives this
 * dispatcher. The helpers build record request options, emit Grid Hero data for non-aggregate grid
 * views, resolve lane names and stamp element ids onto records. Coroutine cancellation is
 * rethrown; any other failure becomes a LoadFailure result.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import android.content.Context
import android.net.ConnectivityManager

import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.auth.UserSettingsManager
import com.mivenia.android.lib_base_data.auth.XVConnectivityManager
import com.mivenia.android.lib_base_data.ext.isNonAggregateGrid
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.network.response.ResponseRecords
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardApiData
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.RecordRequestOptions
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_data.security.RealmWrapper
import com.mivenia.android.lib_base_data.util.getChartRecordsRequestOptions
import com.mivenia.android.lib_base_ui.ext.isAvailableOffline
import com.mivenia.android.lib_base_ui.mvi.BaseMviDispatcher
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentAction
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentResult
import com.mivenia.android.utils.getRequestOptionMax
import com.mivenia.android.utils.ext.formatForDashboardDisplay

import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext

class DashboardFragmentDispatcher @Inject constructor(
    internal val repository: DashboardFragmentRepository
) : BaseMviDispatcher<DashboardFragmentResult, DashboardFragmentAction> {

    /**
     * Every result goes out here; a PublishSubject delivers only to observers already subscribed,
     * so results emitted before subscription are not replayed.
     */
    override val mviResult: PublishSubject<DashboardFragmentResult> = PublishSubject.create()
    /**
     * Built once from the application context when the dispatcher is created; only the offline
     * filter reads it, to decide whether elements are dropped.
     */
    val connectivityManager = XVConnectivityManager(
        TrackViaInjector.getInstance().getAppComponent().getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    )

    /**
     * Passed to formatForDashboardDisplay on each load, so it must be set before the action is
     * dispatched to take effect.
     */
    var isEnhancedDashboard = false

    /**
     * Fetch data for Grid Hero
     */
    private suspend fun fetchGridHeroData(options: RecordRequestOptions?, view: XView?, dashboard: Dashboard?, dashboardElement: DashboardElement) {
        // When options or view is null, or the view is not a non-aggregate grid, nothing is
        // emitted and no failure is reported.
        if (options != null && view != null && view.isNonAggregateGrid()) {
            mviResult.onNext(DashboardFragmentResult.GridViewHeroDataFetch(dashboard, repository.loadGridViewHeroData(view, dashboardElement.appId, dashboardElement.tableId, getChartRecordsRequestOptions(options)), dashboardElement, view))
        }
    }

    /**
     * The options are null when the view cannot be loaded, so the private overload then emits
     * nothing.
     */
    internal suspend fun fetchGridHeroData(appId: Long, tableId: Long, viewId: Long,
                                          flowId: Long?,
                                          flowStepId: Long?,
                                          dashboard: Dashboard?, dashboardElement: DashboardElement) {
        val view = repository.fetchViewWithSyncTime(appId, tableId, viewId, flowId, flowStepId)
        val options = buildRecordRequestOptions(dashboardElement, view)

        fetchGridHeroData(options, view, dashboard, dashboardElement)
    }


    internal fun buildRecordRequestOptions(dashboardElement: DashboardElement, view: XView?): RecordRequestOptions? {
        return if (view != null) {
            // This fresh instance is only the input from which getRequestOptionMax derives the
            // record limit.
            val options = RequestOptions()

            // Ids come from the element, while the record limit and the sort fields and directions
            // come from the loaded view.
            RecordRequestOptions(
                    dashboardElement.viewId,
                    dashboardElement.formId,
                    dashboardElement.flowId,
                    null,
                    getRequestOptionMax(view, options),
                    view.sortedFieldsForRequestParams,
                    view.isAscendingFieldsForRequestParams,
                    false
            )
        } else {
            null
        }
    }

    /**
     * Fetch the first step of the flow and, for a view task, its Grid Hero data
     */
    internal suspend fun getFirstFlowStep(flowResponse: FlowResponse, dashboard: Dashboard?, dashboardElement: DashboardElement) {
        // The offset is taken for the current instant, so daylight saving is included; for
        // example, an offset of -18,000,000 ms becomes -300 minutes.
        val timeZoneOffset = TimeUnit.MILLISECONDS.toMinutes(
            UserSettingsManager.getTimeZone(TrackViaInjector.getInstance().getAppComponent().getAppContext())
                .getOffset(System.currentTimeMillis()).toLong()
        )
        val flowStep = repository.fetchFirstFlowStep(flowResponse, timeZoneOffset)
        // A null step or a step that is not a view task produces no result.
        if (flowStep != null && flowStep.isViewTask) {
            // The step id is a string; a non-numeric id is passed on as a null flowStepId.
            fetchGridHeroData(
                flowStep.appId.toLong(),
                flowStep.tableId.toLong(),
                flowStep.viewId.toLong(),
                flowResponse.id,
                flowStep.id.toLongOrNull(),
                dashboard,
                dashboardElement
            )
        }
    }

    /**
     * Resolve the visible lanes; for lanes backed by a relationship, map lane ids
     * to the identifiers of the parent records
     */
    @Throws(NoConnectionException::class)
    internal suspend fun buildVisibleLanes(
            dashboardElement: DashboardElement,
            view: XView,
            records: RecordDataSource): List<String> {

        // Without a relationship the configured lane ids are returned as they are and the records
        // are left untouched.
        if (!view.isLaneConfiguredWithRelationship) {
            return view.chartAttributes.getVisibleLanes()
        }

        val lanesRequestOptions = RequestOptions()
        val laneIds = view.chartAttributes.getVisibleLanes()
        val visibleLanes = ArrayList<String>(laneIds.size)
        val laneIdToIdentifierMap = HashMap<String, String>(laneIds.size)
        // -1 marks a missing dropdown field and skips the record rewrite below.
        val relationshipFieldId = view.chartAttributes.getLaneDropdownField() ?: -1L
        lanesRequestOptions
                .setAppId(dashboardElement.appId)
                .setViewId(view.chartAttributes.getLanePreferredParentViewId())
                .setType("parent")

        // The view id is read back from the options just set, so both the path and the options
        // name the preferred parent view. A null result leaves the map empty, so no lanes are
        // returned.
        repository.loadRecords(
            dashboardElement.appId,
            view.parentRelationshipTableId,
            lanesRequestOptions.viewId.toLong(),
            lanesRequestOptions,
            false
        )?.let {
            val recordList = it.recordList

            for (laneRecord in recordList) {

                // Keys are parent record ids as strings; a record without an identifier maps to an
                // empty string, and a repeated id keeps the last value.
                laneIdToIdentifierMap.put(
                        laneRecord.id.toString(),
                        laneRecord.identifier ?: ""
                )
            }

            // Walking the configured ids keeps their order and drops ids with no parent record;
            // for ids ["7","9"] and parents {7→"Open"}, the result is ["Open"].
            for (laneId in laneIds) {
                laneIdToIdentifierMap[laneId]?.let {
                    visibleLanes.add(it)
                }
            }
        }

        if (relationshipFieldId != -1L) {
            // Rewrites each record's relationship value from a parent id to that parent's
            // identifier so records match the lane names; a value of 7 becomes "Open", and an id
            // missing from the map becomes null.
            records.getRecords().forEach { record ->
                val recordData = record.getDataByFieldMetaId(relationshipFieldId)
                recordData.value?.let {
                    record.setDataByFieldMetaId(
                            relationshipFieldId,
                            laneIdToIdentifierMap[it.toString()]
                    )
                }

            }
        }

        return visibleLanes
    }


    /**
     * Assign Table info for each record
     */
    internal fun updateResponseRecordsWithDashboardElement(
        response: ResponseRecords?,
        dashboardElement: DashboardElement
    ): List<Record>? {
        // The records are changed in place and the same list is returned; null is returned when
        // there is no response or no list.
        if (response != null && response.recordList != null) {
            response.recordList?.let { recordList ->
                for (record in recordList) {
                    record.appId = dashboardElement.appId
                    record.tableId = dashboardElement.tableId
                    record.viewId = dashboardElement.viewId
                    record.type = "record"
                }
            }
            return response.recordList
        }
        return null
    }


    override suspend fun dispatchAction(action: DashboardFragmentAction) {
        when (action) {
            is DashboardFragmentAction.LoadDashboard -> {
                processLoadDashboardAction(action)
            }
        }
    }

    private suspend fun processLoadDashboardAction(action: DashboardFragmentAction.LoadDashboard) {
        // A pull-to-refresh skips the loading result, so the current content stays shown while the
        // reload runs.
        if (!action.apiData.isPullToRefresh) {
            mviResult.onNext(DashboardFragmentResult.DashboardLoading(action.apiData))
        }
        try {
            // A null dashboard still leads to DashboardLoaded(null), and inner content loading is
            // skipped.
            val dashboard = repository.loadDashboard(action.apiData.dashboardId)
            dashboard?.formatForDashboardDisplay(
                TrackViaInjector.getInstance().getAppComponent().getAppContext(),
                isEnhancedDashboard
            )
            // Runs before DashboardLoaded is emitted. It replaces the elements array on the same
            // dashboard object, which decides which elements get content fetched below.
            filterOutOfflineDisabledItemsIfOffline(dashboard)
            mviResult.onNext(DashboardFragmentResult.DashboardLoaded(dashboard, action.apiData.isPullToRefresh))

            loadDashboardInnerContents(dashboard, action.apiData)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            mviResult.onNext(DashboardFragmentResult.LoadFailure(e))
        }
    }

    private fun filterOutOfflineDisabledItemsIfOffline(dashboard: Dashboard?) {
        // The realm is opened for the isAvailableOffline checks and closed once filtering is done.
        val realm = RealmWrapper.getDefaultInstance()

        // When online, or when the dashboard is null, the elements are kept unchanged; a null
        // elements array stays null.
        if(!connectivityManager.isNetworkConnected && dashboard != null) {
            dashboard.dashboardElements = dashboard.dashboardElements?.filter { it.isAvailableOffline(realm) }?.toTypedArray()
        }
        realm.close()
    }

    /**
     * The returned dashboard is the same object that was passed in, and the caller ignores it.
     */
    private suspend fun loadDashboardInnerContents(dashboard: Dashboard?, data: DashboardApiData): Dashboard? {
        dashboard?.let { d ->
            // Each kind of element content is loaded concurrently; the results are emitted as
            // they arrive and the scope returns once all of them are done.
            coroutineScope {
                // The inner loaders run on the IO dispatcher, and this call does not return until
                // all of them are finished.
                withContext(Dispatchers.IO) {
                    launchDashboardInnerContents(d, this@DashboardFragmentDispatcher, d, data)
                }
            }
        }
        return dashboard
    }
}
