/*
 * Builds network RequestOptions for chart and multi-select record requests from app-side option
 * objects. The chart builders copy fields from a RecordRequestOptions onto a new RequestOptions.
 * The multi-select builders first seed the options with a map of extra parameters, then set the
 * view, paging, search and filter on the result. Each call returns a new object, so no state is
 * shared between calls.
 */
package com.mivenia.android.lib_base_data.util

import com.mivenia.android.lib_base_data.network.request.RequestOptions
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.RecordRequestOptions
import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_data.persistence.model.view.XView

/**
 * Format request options to get chart from records.
 */
fun getChartRecordsRequestOptions (
    recordsRequestOptions: RecordRequestOptions
): RequestOptions {

  return RequestOptions().apply {
    this.setIgnoreAggregates(recordsRequestOptions.ignoresAggregates)
    this.viewId = recordsRequestOptions.viewId
    this.setSortingFields(recordsRequestOptions.orderFields, recordsRequestOptions.orderByAscending)
    this.setFormId(recordsRequestOptions.formId)
    this.setFlowStepId(recordsRequestOptions.flowStepId)
    this.max = recordsRequestOptions.max
  }
}

/**
 * Format request options to get chart from records.
 */

fun getChartRecordsRequestOptionsForTotal (
    recordsRequestOptions: RecordRequestOptions
): RequestOptions {

  return RequestOptions().apply {

    // A totals request either ignores aggregates or groups the whole table, never both; apart from
    // viewId, no sort, form, flow step or max is set here.
    if (recordsRequestOptions.ignoresAggregates) {
      this.setIgnoreAggregates(true)
    } else {
      this.setGroupWholeTable()
    }

    this.viewId = recordsRequestOptions.viewId
  }
}

fun getJoinMultiSelectRecordsEditRequestOptions (multiSelectApiData: MultiSelectApiData): RequestOptions {
  return RequestOptions (
      hashMapOf<String, Any>().apply {

        // Each relationship id is added, as a Long, only when it is non-null, so a missing id
        // leaves its key out of the map instead of storing null.
        multiSelectApiData.baseRecordId?.let { put("baseRecordId", it.toLong()) }
        multiSelectApiData.joinRelationshipId?.let { put("joinRelationshipId", it.toLong()) }
        multiSelectApiData.targetRelationshipId?.let { put("targetRelationshipId", it.toLong()) }

        // The "rc" entry is always added and is taken from the join count, whereas the edit-target
        // variant uses the target count.
        put("rc", multiSelectApiData.joinRequestCount)

      }
  ).apply {

    // joinViewId is assigned only when present, so a null value never overwrites it.
    multiSelectApiData.joinViewId?.let { this.joinViewId = it.toLong() }
    this.viewId = multiSelectApiData.targetViewId
    // Paging uses the join offset with a fixed page size of 25.
    this.setStartIndex(multiSelectApiData.joinOffset)
    this.max = 25
    this.query = multiSelectApiData.searchQuery

    // The filter is copied only when non-null, so an existing filter on the options is never
    // replaced with null.
    multiSelectApiData.filter?.let {
      this.filter = multiSelectApiData.filter
    }
  }
}


fun getTargetMultiSelectRecordsCreateRequestOptions (multiSelectApiData: MultiSelectApiData): RequestOptions {
  return RequestOptions(
      hashMapOf<String, Any>().apply {

        // In the create variant, query, start offset and a fixed "parent" type travel as map
        // entries rather than through the setters used by the edit variants.
        put("query", multiSelectApiData.searchQuery)
        put("type", "parent")
        put("start", multiSelectApiData.targetOffset)
        put("rc", multiSelectApiData.targetRequestCount)

      }
  ).apply {
    this.viewId = multiSelectApiData.targetViewId
    this.max = 25

    multiSelectApiData.filter?.let {
      this.filter = multiSelectApiData.filter
    }

  }
}

fun getTargetMultiSelectRecordsEditRequestOptions (multiSelectApiData: MultiSelectApiData): RequestOptions {
  return RequestOptions (
      hashMapOf<String, Any>().apply {

        multiSelectApiData.baseRecordId?.let { put("baseRecordId", it.toLong()) }
        multiSelectApiData.joinRelationshipId?.let { put("joinRelationshipId", it.toLong()) }
        multiSelectApiData.targetRelationshipId?.let { put("targetRelationshipId", it.toLong()) }

        // This matches the join variant except that count and offset come from the target fields
        // and joinViewId is not set.
        put("rc", multiSelectApiData.targetRequestCount)

      }
  ).apply {
    this.viewId = multiSelectApiData.targetViewId
    this.setStartIndex(multiSelectApiData.targetOffset)
    this.max = 25
    this.query = multiSelectApiData.searchQuery
    multiSelectApiData.filter?.let {
      this.filter = multiSelectApiData.filter
    }
  }
}

/**
 * Both helpers return the view's ready-made request strings unchanged.
 */
fun buildOrderFields(xView: XView): String {
  return xView.sortedFieldsForRequestParams
}

fun buildOrderByAscending(xView: XView): String {
  return xView.isAscendingFieldsForRequestParams
}
