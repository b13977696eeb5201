/*
 * Picks the chart elements out of the dashboard and, only when the enhanced dashboard mode is on,
 * loads each chart's view content one at a time.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.ext.isChart

internal suspend fun DashboardFragmentDispatcher.loadChartElements(
    thisApply: Dashboard,
    dashboard: Dashboard
) {
    // Elements come from thisApply, while results are tagged with dashboard; a null element list
    // ends the call.
    val chartElements =
        thisApply.dashboardElements?.filter {
            it.isChart
        } ?: return

    chartElements.forEach { chartElement ->
        when (isEnhancedDashboard) {
            true -> loadChartViewContent(chartElement, dashboard)
            false -> Unit
        }
    }
}
