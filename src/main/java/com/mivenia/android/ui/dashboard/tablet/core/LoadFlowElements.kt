/*
 * Loads each flow element of the dashboard in turn. Elements are skipped while the network is
 * disconnected, and a null element list ends the call.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.ext.isFlow
import com.mivenia.android.lib_base_data.persistence.model.Dashboard

internal suspend fun DashboardFragmentDispatcher.loadFlowElements(
    thisApply: Dashboard,
    dashboard: Dashboard
) {
    val flowElements =
        thisApply.dashboardElements?.filter {
            it.isFlow && connectivityManager.isNetworkConnected
        } ?: return

    flowElements.forEach { flowElement ->
        loadFlow(flowElement, dashboard)
    }
}
