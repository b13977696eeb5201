/*
 * Carries the locally added and removed records, plus a preview of the base selection and its
 * count, to and from the multi-select screen.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record

data class MultiSelectLocalChanges(
    val localAddRecords: Set<Record> = setOf(),
    val localRemoveRecords: Set<Record> = setOf(),
    val baseSelectedRecordsPreview: Set<Record> = setOf(),
    val baseSelectedRecordsCountPreview: Long = 0
) {
    /**
     * Records sharing an id collapse into one entry in the returned set.
     */
    fun getLocalAddIds(): HashSet<Long> {
        return localAddRecords.mapTo(HashSet()) { it.id }
    }

    fun getLocalRemoveIds(): HashSet<Long> {
        return localRemoveRecords.mapTo(HashSet()) { it.id }
    }
}
