/*
 * Defines the closed set of outcomes that dashboard loading can produce, each one an MviResult.
 * Because the class is sealed, a `when` over it can cover every case without an else branch.
 */
package com.mivenia.android.ui.dashboard.tablet.mvi

import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes.XVLaneElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardApiData
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.persistence.model.view.XView
import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class DashboardFragmentResult: MviResult {
    data class DashboardLoading(val dashboardApiData: DashboardApiData) : DashboardFragmentResult()
    /**
     * isPullToRefresh defaults to false, so callers that leave it out produce an ordinary load
     * result.
     */
    data class DashboardLoaded(val dashboard: Dashboard?, val isPullToRefresh: Boolean = false) :
        DashboardFragmentResult()

    /**
     * Unlike LoadFailure, this pairs the error with the element that failed and the current
     * dashboard.
     */
    data class DashboardElementContentLoadFailure(
        val dashboard: Dashboard?,
        val currentDashboardElement: DashboardElement, val throwable: Throwable
    ) : DashboardFragmentResult()

    data class LoadFailure(val throwable: Throwable) : DashboardFragmentResult()
    /**
     * recordCount and xView are nullable, so this result can still be built when either value is
     * missing.
     */
    data class GridViewHeroDataFetch(
        val dashboard: Dashboard?,
        val recordCount: Long?,
        val currentDashboardElement: DashboardElement, val xView: XView?
    ) : DashboardFragmentResult()

    /**
     * Unlike the other element results, its data source is non-null.
     */
    data class ChartFetch(
        val dashboard: Dashboard?,
        val currentDashboardElement: DashboardElement, val recordDataSource: RecordDataSource,
    ) : DashboardFragmentResult()

    data class LaneFetch(
        val dashboard: Dashboard?,
        val currentDashboardElement: DashboardElement,
        val laneElement: XVLaneElement,
        val xView: XView?
    ) : DashboardFragmentResult()
}
