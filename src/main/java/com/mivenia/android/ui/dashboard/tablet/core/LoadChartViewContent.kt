/*
 * Loads one chart element's content. It fetches the element's view, builds record request options,
 * loads the records, wraps them in a data source and publishes a ChartFetch result. Any exception
 * along the way is published as a load failure for that element instead.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.ext.shouldDisplayAsAggregateView
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.util.getChartRecordsRequestOptions
import com.mivenia.android.ui.dashboard.tablet.mvi.DashboardFragmentResult

internal suspend fun DashboardFragmentDispatcher.loadChartViewContent(
    dashboardElement: DashboardElement,
    dashboard: Dashboard
) {

    try {
        var view = repository.fetchViewWithSyncTime(
            dashboardElement.appId,
            dashboardElement.tableId,
            dashboardElement.viewId,
            dashboardElement.flowId,
            null
        )

        // The element's app and table ids are copied onto the view before prepareForJSBundle runs.
        view?.apply {
            appId = dashboardElement.appId
            tableId = dashboardElement.tableId
            prepareForJSBundle()
        }

        // When no options can be built, the load stops quietly and emits neither a success nor a
        // failure.
        val recordRequestOptions =
            buildRecordRequestOptions(dashboardElement, view)
                ?: return

        // A null view is requested as non-aggregate.
        val records = repository.loadRecords(
            dashboardElement.appId,
            dashboardElement.tableId,
            dashboardElement.viewId,
            getChartRecordsRequestOptions(recordRequestOptions),
            view?.isAggregateView ?: false
        )

        // With a null view, nothing is emitted even though records were loaded.
        view?.apply {
            val dataSource = RecordDataSource(
                this,
                updateResponseRecordsWithDashboardElement(records, dashboardElement),
                shouldDisplayAsAggregateView
            )
            dataSource.setFieldIdsOnData()
            mviResult.onNext(
                DashboardFragmentResult.ChartFetch(
                    dashboard,
                    dashboardElement,
                    dataSource
                )
            )
        }

    } catch (exception: Exception) {
        // Failures from fetching the view, building options or loading records all end up as this
        // single failure result for the dashboard and element.
        mviResult.onNext(
            DashboardFragmentResult.DashboardElementContentLoadFailure(
                dashboard,
                dashboardElement,
                exception
            )
        )
    }
}
