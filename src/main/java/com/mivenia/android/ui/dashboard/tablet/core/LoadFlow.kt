/*
 * Fetches the flow an element points to and passes it to getFirstFlowStep, doing nothing further
 * when the repository returns null.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement

suspend fun DashboardFragmentDispatcher.loadFlow(dashboardElement: DashboardElement,dashboard: Dashboard){
    repository.fetchFlow(dashboardElement.appId, dashboardElement.flowId.toLong())?.let {
        getFirstFlowStep(it, dashboard,dashboardElement)
    }
}
