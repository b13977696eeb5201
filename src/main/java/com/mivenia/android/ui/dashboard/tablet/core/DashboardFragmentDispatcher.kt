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

import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DashboardFragmentDispatcher @Inject constructor(
    private val repository: DashboardFragmentRepository
) : BaseMviDispatcher<DashboardFragmentResult, DashboardFragmentAction> {

    /**
     * A PublishSubject delivers only results emitted after a subscriber attaches.
     */
    override val mviResult: PublishSubject<DashboardFragmentResult> = PublishSubject.create()
    /**
     * Built once at construction from the application context; it is used for the offline check on
     * each load.
     */
    val connectivityManager = XVConnectivityManager(
        TrackViaInjector.getInstance().getAppComponent().getAppContext()
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    )

    /**
     * Passed to formatForDashboardDisplay each time a dashboard is loaded, so it must be set
     * before dispatching LoadDashboard.
     */
    var isEnhancedDashboard = false

    /**
     * Fetch data for Grid Hero
     */
    private suspend fun fetchGridHeroData(options: RecordRequestOptions?, view: XView?, dashboard: Dashboard?, dashboardElement: DashboardElement) {
        // Nothing is emitted unless the view loaded and is a non-aggregate grid.
        if (options != null && view != null && view.isNonAggregateGrid) {
            mviResult.onNext(DashboardFragmentResult.GridViewHeroDataFetch(dashboard, repository.loadGridViewHeroData(view, dashboardElement.appId, dashboardElement.tableId, getChartRecordsRequestOptions(options)), dashboardElement, view))
        }
    }

    private suspend fun fetchGridHeroData(appId: Long, tableId: Long, viewId: Long,
                                          flowId: Long?,
                                          flowStepId: Long?,
                                          dashboard: Dashboard?, dashboardElement: DashboardElement) {
        val view = repository.fetchViewWithSyncTime(appId, tableId, viewId, flowId, flowStepId)
        val options = buildRecordRequestOptions(dashboardElement, view)

        fetchGridHeroData(options, view, dashboard, dashboardElement)
    }


    /**
     * Returns null when the view could not be loaded; callers treat that as nothing to fetch or as
     * an error.
     */
    private fun buildRecordRequestOptions(dashboardElement: DashboardElement, view: XView?): RecordRequestOptions? {
        return if (view != null) {
            val options = RequestOptions()

            RecordRequestOptions(
                    dashboardElement.viewId,
                    dashboardElement.formId,
                    dashboardElement.flowId,
                    null,
                    view.getRequestOptionMax(options),
                    view.sortedFieldsForRequestParams,
                    view.isAscendingFieldsForRequestParams,
                    false
            )
        } else {
            null
        }
    }

    /**
     * Fetch data for Chart View
     */
    private suspend fun loadChartView(dashboard: Dashboard, dashboardElement: DashboardElement) =
        coroutineScope {
            // The surrounding coroutineScope makes loadChartView return only after this work
            // completes.
            launch {
                val appId = dashboardElement.appId
                val tableId = dashboardElement.tableId
                val viewId = dashboardElement.viewId
                val view = repository.fetchViewWithSyncTime(appId, tableId, viewId)

                try {
                    val responseChartRecords = repository.loadChartViewRecords(
                        view, appId, tableId,
                        getChartRecordsRequestOptions(
                            buildRecordRequestOptions(dashboardElement, view)
                        )
                    )

                    if (responseChartRecords != null) {
                        val recordList =
                            updateResponseRecordsWithDashboardElement(
                                responseChartRecords,
                                dashboardElement
                            )
                        mviResult.onNext(
                            DashboardFragmentResult.RecordsDataFetch(
                                view,
                                dashboard,
                                recordList,
                                dashboardElement
                            )
                        )

                    } else {
                        // A missing chart response is reported as an error without an exception.
                        onError(null)
                    }
                } catch (e: Throwable) {
                    onError(e)
                }
            }
        }

    /**
     * Fetch data for Lane View
     */
    private suspend fun loadLaneView(dashboard: Dashboard,
                                     dashboardElement: DashboardElement,
                                     lanesScrollStatePositionsByDashboardElementId: Map<Long, Int>) =
        coroutineScope {
            launch {
                val appId = dashboardElement.appId
                val tableId = dashboardElement.tableId
                val viewId = dashboardElement.viewId
                val view = repository.fetchViewWithSyncTime(appId, tableId, viewId)
                try {
                    val options = buildRecordRequestOptions(dashboardElement, view)
                    val elementId = dashboardElement._id
                    val dashboardId = dashboardElement.dashboardId
                    // -1 means there is no saved scroll position for this element. The map lookup
                    // is still nullable, hence the fallback where it is used.
                    val scrollStateIndex = if (lanesScrollStatePositionsByDashboardElementId.containsKey(elementId)) lanesScrollStatePositionsByDashboardElementId[elementId]
                        else -1

                    if (view != null && options != null) {
                        // The view's records are loaded first so buildVisibleLanes can resolve
                        // relationship lanes and rewrite their lane field. Only then is the lane
                        // request built from the resulting lane list.
                        val visibleLanes = buildVisibleLanes(
                                dashboardElement,
                                view,
                                repository.loadRecords(
                                        appId, tableId, viewId,
                                        getChartRecordsRequestOptions(options), true)
                        )

                        val response = repository.loadLaneViewRecords(
                                view, appId, tableId,
                                getChartRecordsRequestOptions(
                                        options,
                                        visibleLanes
                                )
                        )

                        // A successful response with no body is treated the same as a failure.
                        if (response != null && response.isSuccessful && response.body() != null) {
                            val recordList = updateResponseRecordsWithDashboardElement(
                                response.body(),
                                dashboardElement
                            )
                            mviResult.onNext(
                                DashboardFragmentResult.RecordsDataFetch(
                                    view,
                                    dashboard,
                                    recordList,
                                    dashboardElement,
                                    elementId,
                                    dashboardId,
                                    scrollStateIndex ?: -1
                                )
                            )
                        } else {
                            onError(null)
                        }
                    } else {
                        onError(null)
                    }
                } catch (e: Throwable) {
                    onError(e)
                }

            }
        }

    /**
     * Fetch data for Flow View
     */
    private suspend fun loadFlow(dashboard: Dashboard, dashboardElement: DashboardElement) =
        coroutineScope {
            launch {
                // getOffset returns milliseconds for the current instant, including daylight
                // saving, and is sent in minutes. For example, UTC+05:30 gives 19,800,000 ms,
                // which is 330; UTC-05:00 gives -300.
                val timeZoneOffset = TimeUnit.MILLISECONDS.toMinutes(
                    UserSettingsManager.getTimeZone(TrackViaInjector.getInstance().getAppComponent().getAppContext())
                        .getOffset(System.currentTimeMillis()).toLong()
                )
                val flowResponse = repository.loadFlowByFormId(
                    dashboardElement.appId, dashboardElement.formId, 
                    dashboardElement.dataId,
                    timeZoneOffset
                )
                // A failed or null flow response emits nothing, neither a result nor an error.
                if (flowResponse != null && flowResponse.isSuccessful) {
                    val flow = flowResponse.body()
                    flow?.let { flow ->
                        if (dashboardElement.flowId != flow.id) {
                            // This must happen before getFirstFlowStep, because
                            // buildRecordRequestOptions reads dashboardElement.flowId when the
                            // grid hero data for the first step is requested.
                            dashboardElement.flowId = flow.id
                        }
                        getFirstFlowStep(flow, dashboard, dashboardElement)
                    }
                    // Emitted only after the first step and its grid hero data have been fetched,
                    // and also when the body is null.
                    mviResult.onNext(
                        DashboardFragmentResult.FlowDataFetch(
                            flow,
                            dashboard,
                            dashboardElement
                        )
                    )
                }
            }
        }

    /**
     * Fetch the first step of the flow and, for a view task, its Grid Hero data
     */
    private suspend fun getFirstFlowStep(flowResponse: FlowResponse, dashboard: Dashboard?, dashboardElement: DashboardElement) {
        val timeZoneOffset = TimeUnit.MILLISECONDS.toMinutes(
            UserSettingsManager.getTimeZone(TrackViaInjector.getInstance().getAppComponent().getAppContext())
                .getOffset(System.currentTimeMillis()).toLong()
        )
        val flowStep = repository.fetchFirstFlowStep(flowResponse, timeZoneOffset)
        // Only view tasks have grid hero data. A non-numeric step id is passed on as a null
        // flowStepId.
        if (flowStep != null && flowStep.isViewTask) {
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
    private suspend fun buildVisibleLanes(
            dashboardElement: DashboardElement,
            view: XView,
            records: RecordDataSource): List<String> {

        // Without a relationship, the configured lane values are used as they are and the records
        // are not modified.
        if (!view.isLaneConfiguredWithRelationship) {
            return view.chartAttributes.visibleLanes
        }

        val lanesRequestOptions = RequestOptions()
        val laneIds = view.chartAttributes.visibleLanes
        val visibleLanes = ArrayList<String>(laneIds.size)
        val laneIdToIdentifierMap = HashMap<String, String>(laneIds.size)
        val relationshipFieldId = view.chartAttributes.laneDropdownField ?: -1L
        lanesRequestOptions
                .setAppId(dashboardElement.appId)
                .setViewId(view.chartAttributes.lanePreferredParentViewId)
                .setType("parent")

        repository.loadRecords(
            dashboardElement.appId,
            view.parentRelationshipTableId,
            lanesRequestOptions.viewId.toLong(),
            lanesRequestOptions,
            false
        )?.let {
            val recordList = it.recordList

            for (laneRecord in recordList) {

                // A parent record without an identifier maps to an empty string, so its lane stays
                // visible.
                laneIdToIdentifierMap.put(
                        laneRecord.id.toString(),
                        laneRecord.identifier ?: ""
                )
            }

            // Lanes keep their configured order; a lane id with no matching parent record is
            // dropped. For example, lane ids ["12", "15"] with only record 12 loaded as "Open"
            // give ["Open"]. If the parent records fail to load, the result is empty.
            for (laneId in laneIds) {
                laneIdToIdentifierMap[laneId]?.let {
                    visibleLanes.add(it)
                }
            }
        }

        // Without a laneDropdownField there is no field to rewrite, so the records are left
        // unchanged.
        if (relationshipFieldId != -1L) {
            records.getRecords().forEach { record ->
                val recordData = record.getDataByFieldMetaId(relationshipFieldId)
                recordData.value?.let {
                    /**
                     * Rewrites the lane field from a parent record id to that record's identifier,
                     * so values match the lane names passed to loadLaneViewRecords. An id missing
                     * from the map is set to null.
                     */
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
    private fun updateResponseRecordsWithDashboardElement(
        response: ResponseRecords?,
        dashboardElement: DashboardElement
    ): List<Record>? {
        // Records are updated in place and the same list is returned. The result is null when the
        // response or its list is null.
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
        // On pull-to-refresh, no loading state is emitted; only DashboardLoaded carries the
        // refresh flag.
        if (!action.apiData.isPullToRefresh) {
            mviResult.onNext(DashboardFragmentResult.DashboardLoading(action.apiData))
        }
        try {
            // A null dashboard still produces DashboardLoaded(null), and no element content is
            // fetched.
            val dashboard = repository.loadDashboard(action.apiData.dashboardId)
            dashboard?.formatForDashboardDisplay(
                TrackViaInjector.getInstance().getAppComponent().getAppContext(),
                isEnhancedDashboard
            )
            mviResult.onNext(DashboardFragmentResult.DashboardLoaded(dashboard, action.apiData.isPullToRefresh))

            // Runs after DashboardLoaded is emitted. It replaces the elements array on the same
            // dashboard object, which decides which elements get content fetched below.
            filterOutOfflineDisabledItemsIfOffline(dashboard)
            loadDashboardInnerContents(dashboard, action.apiData)
        } catch (e: Throwable) {
            mviResult.onNext(DashboardFragmentResult.LoadFailure(e))
        }
    }

    private fun filterOutOfflineDisabledItemsIfOffline(dashboard: Dashboard?) {
        // The realm is opened only for the isAvailableOffline checks and is closed before
        // returning.
        val realm = RealmWrapper.getDefaultInstance()

        if(!connectivityManager.isNetworkConnected && dashboard != null) {
            // A null elements array stays null.
            dashboard.dashboardElements = dashboard.dashboardElements?.filter { it.isAvailableOffline(realm) }?.toTypedArray()
        }
        realm.close()
    }

    private suspend fun loadDashboardInnerContents(dashboard: Dashboard?, data: DashboardApiData): Dashboard? {
        dashboard?.let { d ->
            coroutineScope {
                // All element loads run on the IO dispatcher, so results are pushed to mviResult
                // from background threads.
                withContext(Dispatchers.IO) {

                    val flows = mutableListOf<Deferred<Job>>()
                    val charts = mutableListOf<Deferred<Job>>()
                    val lanes = mutableListOf<Deferred<Job>>()

                    d.dashboardElements?.let { dashboardElements ->

                        coroutineScope {

                            for (dashboardElement in dashboardElements) { // Display Flow View

                                // Branch order matters: an element whose appId, tableId, formId
                                // and dataId are all positive (or whose four URLs are set) is
                                // loaded as a flow even if it also has a viewId. Elements matching
                                // neither branch are skipped.
                                when {
                                    // Flow View
                                    (
                                            dashboardElement.appId > 0 &&
                                                    dashboardElement.tableId > 0 &&
                                                    dashboardElement.formId > 0 &&
                                                    dashboardElement.dataId > 0) ||

                                            (
                                                    dashboardElement.appUrl != null &&
                                                            dashboardElement.tableUrl != null &&
                                                            dashboardElement.formUrl != null &&
                                                            dashboardElement.dataUrl != null)

                                    -> {
                                        // loadFlow catches nothing, so an exception there fails
                                        // this scope, cancels the sibling loads and reaches the
                                        // catch in processLoadDashboardAction as LoadFailure.
                                        // Chart and lane loads catch their own errors and report
                                        // them through onError instead.
                                        flows.add(async {
                                            loadFlow(d, dashboardElement)
                                        })
                                    }

                                    // Chart View
                                    (
                                            dashboardElement.appId > 0 &&
                                                    dashboardElement.tableId > 0 &&
                                                    dashboardElement.viewId > 0) ||

                                            (
                                                    dashboardElement.appUrl != null &&
                                                            dashboardElement.tableUrl != null &&
                                                            dashboardElement.viewUrl != null)

                                            -> {
                                        if (dashboardElement.isChartType) {
                                            charts.add(async {
                                                loadChartView(d, dashboardElement)
                                            })
                                        } else if (dashboardElement.isLaneType) {
                                            lanes.add(async {
                                                loadLaneView(
                                                    d,
                                                    dashboardElement,
                                                    data.lanesScrollStateFromFlashCard
                                                )
                                            })
                                        }
                                    }
                                }

                            }
                        }

                        flows.awaitAll()
                        charts.awaitAll()
                        lanes.awaitAll()
                    }
                }
            }
        }
        return dashboard
    }
}
