/*
 * Describes a view to be created as an AbstractModel. Every property except appId and projectionId
 * has a default, so those two must always be supplied. The fields list holds XViewField entries
 * and is null by default.
 */
package com.mivenia.android.lib_base_data.faststart

import com.mivenia.android.lib_base_data.persistence.model.AbstractModel
import com.mivenia.android.lib_base_data.persistence.model.view.AssignedForm
import com.mivenia.android.lib_base_data.persistence.model.view.ChartAttributes

/**
 * Defaults are evaluated on each construction, so attributes and chartAttributes get two separate
 * ChartAttributes objects and orderFields gets a new empty ArrayList. copy() reuses the existing
 * objects instead.
 */
data class XViewRequestBody(
    val className: String        = "TableView",
    val isNew: Boolean           = true,
    val fields: List<XViewField>? = null,
    val isDirty: Boolean          = false,
    val default: Boolean          = false,
    val orderFields: List<Long>   = ArrayList(),
    val attributes: ChartAttributes = ChartAttributes(),
    val type: String              = "gridView",
    val aggregateView: Boolean    = false,
    val itemLabel: String?        = null,
    val itemLabelPlural: String?  = null,
    val rowHeight: Int?           = null,
    val offline: Boolean?         = null,
    val rowHeightEnabled: Boolean = false,
    val tableId: Long?            = null,
    val dateFormat: String?       = null,
    val timeFormat: String?       = null,
    val assignedForm: AssignedForm? = null,
    val chartAttributes: ChartAttributes = ChartAttributes(),
    val appId: Long,
    val projectionId: Long,
    val name: String = "New View 1",
) : AbstractModel()
