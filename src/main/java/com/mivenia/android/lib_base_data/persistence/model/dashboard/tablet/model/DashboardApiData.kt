/*
 * Loading flags and saved lane scroll positions, keyed by dashboard element id, for one dashboard.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

data class DashboardApiData(
    val dashboardId: Long,
    val isDashboardLoading: Boolean = false,
    val isPullToRefresh: Boolean = false,
    val isDashboardContentLoading: Boolean = false,
    val lanesScrollStatePositionsByDashboardElementId: Map<Long, Int> = mapOf()
)
