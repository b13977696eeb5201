/*
 * Plain value holder of record query parameters: view and form ids, optional flow and step ids,
 * result cap, ordering and aggregate handling.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

data class RecordRequestOptions(
        val viewId: Long,
        val formId: Long,
        val flowId: Long?,
        val flowStepId: Long?,
        val max: Int,
        val orderFields: String,
        val orderByAscending: String,
        val ignoresAggregates: Boolean
)
