/*
 * Bundles the parameters for loading target and join records in a multi-select, including paging
 * offsets, counts and load flags. Derived properties say which record kinds should have their view
 * state cleared.
 */
package com.mivenia.android.lib_base_data.persistence.model.multiselect

import com.mivenia.android.lib_base_data.network.request.FilterGroupRequest

data class MultiSelectApiData(
        val appId: Long = 0,
        private val _targetTableId: Long? = null,
        val targetViewId: Long? = null,
        val baseRecordId: Long? = null,
        val joinViewId: Long? = null,
        val joinRelationshipId: Long? = null,
        val targetRelationshipId: Long? = null,
        val searchQuery: String = "",
        val clearViewStateRecords: Set<Int> = setOf(),
        val targetOffset: Int = 0,
        val targetRequestCount: Int = 1,
        val joinOffset: Int = 0,
        val joinRequestCount: Int = 1,
        val shouldLoadTargetRecords: Boolean = true,
        val shouldLoadJoinRecords: Boolean = true,
        val isInitialLoad: Boolean = false,
        val isSearchLoad: Boolean = false,
        val filter: FilterGroupRequest? = null
) {

    /**
     * True when the set holds TARGET (0); JOIN is checked the same way below.
     */
    val clearTargetViewStateRecords: Boolean
        get() = clearViewStateRecords.contains(MultiSelectRecordType.TARGET)

    val clearJoinViewStateRecords: Boolean
        get() = clearViewStateRecords.contains(MultiSelectRecordType.JOIN)

    /**
     * Requires both kinds: setOf(0, 1) gives true, while setOf(0) gives false.
     */
    val clearAllViewStateRecords: Boolean
        get() = clearTargetViewStateRecords && clearJoinViewStateRecords

    /**
     * A null table id is reported as 0.
     */
    val targetTableId: Long
        get() = _targetTableId ?: 0L

}
