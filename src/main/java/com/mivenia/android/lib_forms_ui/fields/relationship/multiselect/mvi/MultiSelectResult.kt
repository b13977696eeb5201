/*
 * Defines the outcomes emitted for a multi-select screen: loading, a load with target and join
 * records, a toggled entry, or a failure.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_ui.mvi.MviResult
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry

sealed class MultiSelectResult : MviResult {

    data class Loading(val multiSelectApiData: MultiSelectApiData) : MultiSelectResult()

    /**
     * Target and join records stay in separate lists, and isRefreshResult tells refresh results
     * apart from other loads.
     */
    data class LoadSuccess(
            val targetRecords: List<Record>,
            val joinRecords: List<Record>,
            val multiSelectApiData: MultiSelectApiData,
            val isRefreshResult: Boolean
    ) : MultiSelectResult()

    /**
     * recordType is a plain Int here, so lint does not check it against the constants.
     */
    data class ToggleRecordSucess(
        val recordType: Int,
        val multiSelectPageEntry: MultiSelectPageEntry
    ) : MultiSelectResult()

    /**
     * Keeps the request data next to the error, so the failed query can be identified.
     */
    data class LoadFailure(val throwable: Throwable, val multiSelectApiData: MultiSelectApiData) : MultiSelectResult()
}
