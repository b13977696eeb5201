/*
 * Starts four child coroutines in the receiver scope, one each for flow, lane, chart and grid hero
 * elements, so they run concurrently and the function returns without waiting.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardApiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun CoroutineScope.launchDashboardInnerContents(
    thisApply: Dashboard,
    dispatcher: DashboardFragmentDispatcher,
    dashboard: Dashboard,
    apiData: DashboardApiData
) {
    launch { dispatcher.loadFlowElements(thisApply, dashboard) }
    // Only the lane loader receives apiData; the other three get just the two Dashboard values.
    launch { dispatcher.loadLaneElements(thisApply, dashboard, apiData) }
    launch { dispatcher.loadChartElements(thisApply, dashboard) }
    launch { dispatcher.loadGridHeroElements(thisApply, dashboard) }
}
