/*
 * Top-level helpers that sort DashboardViewType values into chart types, grid-like types and the
 * types offered as view buttons.
 */
package com.mivenia.android.lib_base_data.util

import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType

/**
 * Keeps every type whose getName() contains "Chart" (case-sensitive) and rebuilds the list on each
 * call.
 */
fun getChartTypes() = DashboardViewType.values().filter { type -> type.getName().contains("Chart") }

fun shouldDashboardViewTypeBeTreatedAsGridDashboardViewType(viewType: DashboardViewType?): Boolean {
    // A null type counts as grid. Types are compared by dashboardTypeName, so any value sharing a
    // name with PIVOT, GRID or TIMELINE also qualifies.
    return viewType == null || viewType.dashboardTypeName == DashboardViewType.PIVOT.dashboardTypeName || viewType.dashboardTypeName == DashboardViewType.GRID.dashboardTypeName || viewType.dashboardTypeName == DashboardViewType.TIMELINE.dashboardTypeName
}

private val viewButtonTypes = listOf(DashboardViewType.GRID, DashboardViewType.PIVOT, DashboardViewType.MAP_VIEW, DashboardViewType.TIMELINE, DashboardViewType.SCHEDULER_VIEW)

/**
 * Returns the same list instance on every call.
 */
fun getViewButtonTypes() = viewButtonTypes
