/*
 * Loads one dashboard lane element by fetching its view, requesting its records, and wrapping both
 * in a RecordDataSource. From that source it builds a lane element with the saved scroll position
 * and view state. The result is published on mviResult as a LaneFetch, or as a per-element failure
 * if any step throws.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.ext.shouldDisplayAsAggregateView
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes.buildXvLaneElement
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.util.getChartRecordsRequestOptions
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentResult

suspend fun DashboardFragmentDispatcher.loadLaneView(
    dashboardElement: DashboardElement,
    lanesScrollStatePositionsByDashboardElementId: MutableMap<Long, Int>,
    dashboard: Dashboard
) {
    try {

        val view = repository.fetchViewWithSyncTime(
            dashboardElement.appId, dashboardElement.tableId,
            dashboardElement.viewId, dashboardElement.flowId, null
        )
        // The element's app and table ids are written onto the fetched view so later steps carry
        // them; a null view skips both assignments.
        view?.appId = dashboardElement.appId
        view?.tableId = dashboardElement.tableId


        val options = buildRecordRequestOptions(dashboardElement, view)
        // Records are requested only when options were built; otherwise recordResponse stays null.
        // The aggregate flag is true only for a non-null view that reports itself as aggregate.
        val recordResponse = options?.let {
            repository.loadRecords(
                dashboardElement.appId,
                dashboardElement.tableId,
                dashboardElement.viewId,
                getChartRecordsRequestOptions(it),
                view?.isAggregateView == true
            )
        }

        // A null view yields no data source, which later suppresses the LaneFetch result.
        val recordDataSource = view?.let {
            RecordDataSource(
                it, updateResponseRecordsWithDashboardElement(
                    recordResponse, dashboardElement
                ), it.shouldDisplayAsAggregateView
            )
        }


        // When either options or the data source is missing, nothing is emitted, neither a result
        // nor a failure.
        if (options != null && recordDataSource != null) {
            // A lane with no saved entry starts at position 0; for example, an empty map scrolls
            // this lane to the top.
            val laneInitiallyScrolledToPosition =
                lanesScrollStatePositionsByDashboardElementId.getOrElse(dashboardElement.id) {
                    0
                }
            val recordsViewState = repository.getRecordsViewState(recordDataSource)
            val visibleLanes = buildVisibleLanes(
                dashboardElement,
                view,
                recordDataSource
            )

            val laneElement = buildXvLaneElement(
                recordDataSource,
                scrollPosition = laneInitiallyScrolledToPosition,
                viewState = recordsViewState,
                visibleLanes = visibleLanes
            )

            mviResult.onNext(
                DashboardFragmentResult.LaneFetch(
                    dashboard,
                    dashboardElement,
                    laneElement,
                    recordDataSource.view
                )
            )
        }

    } catch (ex: Exception) {
        // Any Exception from the steps above becomes a failure result for this element instead of
        // being thrown to the caller.
        mviResult.onNext(
            DashboardFragmentResult.DashboardElementContentLoadFailure(
                dashboard,
                dashboardElement,
                ex
            )
        )
    }
}
