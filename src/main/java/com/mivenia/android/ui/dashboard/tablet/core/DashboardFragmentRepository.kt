/*
 * Wraps the TrackViaService and XVDataService network and offline-data calls, plus a
 * WebViewScriptEngine, behind suspend functions for the tablet dashboard. Call-based APIs are
 * suspended on with await, and the one callback-based count request is bridged with
 * suspendCancellableCoroutine. The script engine is created and initialised once per repository
 * instance, at construction, before any flow-step or view-state evaluation can use it. Record and
 * view lookups first try an offline path where one exists and otherwise go to the network, and a
 * lost connection while loading a view leads to a retry without flow ids.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.injection.TrackViaInjector
import com.mivenia.android.lib_base_data.network.TrackViaService
import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo
import com.mivenia.android.lib_base_data.network.callbacks.XVNetworkCallbackNoOpOnError
import com.mivenia.android.lib_base_data.network.data.XVDataService
import com.mivenia.android.lib_base_data.network.exception.NoConnectionException
import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.network.response.ViewSummary
import com.mivenia.android.lib_base_data.network.response.flow.FlowResponse
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_ui.ext.awaitRecords
import com.mivenia.android.lib_base_ui.ext.getFirstFlowStep
import com.mivenia.android.lib_base_ui.ext.getViewState
import com.mivenia.android.lib_base_ui.service.scripting.WebViewScriptEngine
import com.mivenia.android.utils.await
import kotlinx.coroutines.suspendCancellableCoroutine
import timber.log.Timber
import java.util.HashMap
import javax.inject.Inject
import kotlin.coroutines.resume

class DashboardFragmentRepository @Inject constructor(
    private val trackViaService: TrackViaService,
    private val xvDataService: XVDataService
) {
    /**
     * Owned by this repository; fetchFirstFlowStep and getRecordsViewState both evaluate through
     * this one engine.
     */
    private val scriptEngine = WebViewScriptEngine()

    init {
        // Runs in the constructor, so the engine has the application context from the injector
        // singleton before any script call on it.
        WebViewScriptEngine.initWebViewEngine(
            TrackViaInjector.getInstance().getAppComponent().getAppContext(),
            scriptEngine
        )
    }

    suspend fun loadDashboard(dashboardId: Long) = trackViaService.getAppDashboard(
        dashboardId
    ).await()

    /**
     * Forwards the offline flag to awaitRecords unchanged; the annotation exposes
     * NoConnectionException to Java callers as a checked exception.
     */
    @Throws(NoConnectionException::class)
    suspend fun loadRecords(
        id: Long,
        viewId: Long,
        appId: Long,
        options: RequestOptions,
        offline: Boolean
    ) = xvDataService.awaitRecords(
        id,
        viewId,
        appId,
        options,
        offline
    )

    suspend fun fetchViewWithSyncTime(
        appId: Long,
        tableId: Long,
        viewId: Long,
        flowId: Long?,
        flowStepId: Long?
    ): XView? {
        // An exception other than NoConnectionException is logged and turned into a null result.
        // An exception from the retry is not caught, so it reaches the caller.
        return try {
            xvDataService.getViewWithSyncTimeRetroFit(
                appId,
                tableId,
                viewId,
                flowId,
                flowStepId
            ).await()
        } catch (e: Exception) {
            Timber.e(e.message)
            // Without a connection, retry without the flow ids
            if (e is NoConnectionException) {
                xvDataService.getViewWithSyncTimeRetroFit(
                    appId,
                    tableId,
                    viewId,
                    null,
                    null
                ).await()
            } else null
        }
    }

    suspend fun fetchFlow(appId: Long, flowId: Long) =
        trackViaService.getFlowRetrofit(
            appId,
            flowId,
            true
        ).await()

    /**
     * The time zone offset is passed through to the script engine's first-step evaluation.
     */
    suspend fun fetchFirstFlowStep(response: FlowResponse, timeZoneOffset: Long) =
        scriptEngine.getFirstFlowStep(response, timeZoneOffset)

    /**
     * The network request is made only when the offline lookup returns null, and it sends the
     * options' paramMap rather than the options object.
     */
    suspend fun getRecord(id: Long, viewId: Long, appId: Long, options: RequestOptions): Record? =
        xvDataService.getRecordIfOffline(id, viewId, appId, options)
            ?: trackViaService.getRecordSync(id, viewId, appId, options.paramMap)
                .await()

    suspend fun getRecordsViewState(source: RecordDataSource) =
        scriptEngine.getViewState(source)

    suspend fun fetchViewWithSyncTimeOffline(
        id: Long,
        viewId: Long,
        syncTime: Long,
        startTime: Long?,
        endTime: Long?
    ): XView? {
        // Asks trackViaService for the view as of syncTime with null for both trailing arguments,
        // whatever startTime and endTime hold.
        return trackViaService.getViewObservableWithSyncTimeRetroFit(
            id,
            viewId,
            syncTime,
            null,
            null
        ).await()
    }

    suspend fun loadGridViewHeroData(
        view: XView,
        from: Long,
        to: Long,
        options: RequestOptions
    ) = options.paramMap.let {
        // Only the "query" entry is copied, so no other request parameter reaches the count
        // request; for example {query: "x", page: 2} becomes {query: "x"}.
        val map = HashMap<String, Any?>(1)
        // A "query" key mapped to null is skipped, so the count is requested with an empty map.
        if (it.containsKey("query") && it["query"] != null) {
            map["query"] = it["query"] as Any
        }
        // Suspends until the callback fires and resumes with the view's record count, or null.
        suspendCancellableCoroutine<Long?> { continuation ->
            xvDataService.getUnFilteredViewRecordCount(
                from,
                to,
                view.id,
                map,
                view.isAggregateView,
                object :
                    XVNetworkCallbackNoOpOnError<ViewSummary?>() {
                    override fun onSuccess(viewSummary: ViewSummary?, requestInfo: HttpRequestInfo) {
                        // A null summary resumes with a null count, the same result as a failure.
                        continuation.resume(viewSummary?.count)
                    }

                    // A failed count also resumes with null, so the load does not stay suspended.
                    override fun onGeneralFailure(httpRequestInfo: HttpRequestInfo, throwable: Throwable?) {
                        continuation.resume(null)
                    }
                })
        }
    }
}
