/*
 * Groups dashboard elements under an app id, defaulting to new with a fixed name.
 */
package com.mivenia.android.lib_base_data.faststart

data class DashboardRequestBody(
    val __isNew: Boolean = true,
    val elements: List<DashboardElementRequestBody>,
    val appId: Long,
    val name: String = "Test Dashboard 1"
)
