/*
 * Describes one dashboard element's name, type, optional view or form id, grid position and size.
 */
package com.mivenia.android.lib_base_data.faststart

data class DashboardElementRequestBody(
    val name: String,
    val type: String,
    val viewId: Long? = null,
    val formId: Long? = null,
    val row: Int,
    val column: Int,
    val sizeX: Int,
    val sizeY: Int
)
