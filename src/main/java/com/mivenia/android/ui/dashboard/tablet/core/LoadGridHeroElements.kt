/*
 * Requests grid hero data for each non-aggregate grid view element, in list order, with a null
 * final id argument.
 */
package com.mivenia.android.ui.dashboard.tablet.core

import com.mivenia.android.lib_base_data.ext.isNonAggGridView
import com.mivenia.android.lib_base_data.persistence.model.Dashboard

internal suspend fun DashboardFragmentDispatcher.loadGridHeroElements(
    thisApply: Dashboard,
    dashboard: Dashboard
) {
    val gridElements =
        thisApply.dashboardElements?.filter {
            // Connectivity is read once per element while filtering, so a connection lost midway
            // excludes only the elements after it.
            it.isNonAggGridView && connectivityManager.isNetworkConnected
        } ?: return

    gridElements.forEach { gridElement ->
        fetchGridHeroData(
            gridElement.appId,
            gridElement.tableId,
            gridElement.viewId,
            gridElement.flowId,
            null,
            dashboard,
            gridElement
        )
    }
}
