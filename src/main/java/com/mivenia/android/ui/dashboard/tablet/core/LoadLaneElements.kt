/*
 * When the enhanced dashboard mode is on, loads each lane element's view with the lane scroll
 * positions from the API data, keyed by dashboard element id.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.ext.isLane
import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardApiData

internal suspend fun DashboardFragmentDispatcher.loadLaneElements(
    thisApply: Dashboard,
    dashboard: Dashboard,
    apiData: DashboardApiData
) {
    val laneElements =
        thisApply.dashboardElements?.filter {
            it.isLane
        } ?: return

    laneElements.forEach { laneElement ->
        when (isEnhancedDashboard) {
            true -> {
                val lanesScrollStatePositions =
                    apiData.lanesScrollStatePositionsByDashboardElementId

                // toMutableMap gives each lane a new map copy, so changes made during one load
                // leave apiData and the other lanes untouched.
                loadLaneView(
                    laneElement,
                    lanesScrollStatePositions.toMutableMap(),
                    dashboard
                )
            }
            false -> Unit
        }
    }
}
