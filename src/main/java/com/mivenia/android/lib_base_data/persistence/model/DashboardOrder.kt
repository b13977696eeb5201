package com.mivenia.android.lib_base_data.persistence.model

class DashboardOrder {
    // defaults to no dashboards when no order is set

    var dashboards: List<Dashboard> = listOf()

    /**
     * Applies the app id to every dashboard. Does nothing when the list is empty.
     */
    fun setAppId(appId: Long) {
        dashboards.forEach { it.setAppId(appId) }
    }

    val hasDashboards: Boolean
        get() = dashboards.isNotEmpty()
}
