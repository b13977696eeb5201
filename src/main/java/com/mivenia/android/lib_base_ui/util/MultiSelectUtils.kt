package com.mivenia.android.lib_base_ui.util

import com.mivenia.android.lib_base_data.persistence.model.form.FormElement
import com.mivenia.android.lib_base_data.persistence.model.table.record.MultiSelect
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record

import kotlin.sequences.generateSequence

/**
 * Generate and return a set of 15 empty [Record] instances that can be used for a skeleton view
 */
val generateSkeletonRecords: () -> MutableList<Record> = {
    generateSequence { Record().apply { identifier = "skeleton_view_identifier" } }.take(15).toMutableList()
}

/**
 * Find the corresponding [MultiSelect] in [multiSelects] for a [FormElement]
 *
 * @param element
 *  The [FormElement] whose join and target relationships are matched
 * @param multiSelects
 *  The set of [MultiSelect] to search
 */
fun findMultiSelectForFormElement(element: FormElement, multiSelects: List<MultiSelect>): MultiSelect? {
    // Both relationships must match, and the first match wins. Returns null for an empty list or
    // when nothing matches.
    return multiSelects.find {
        it.joinRelationship == element.joinRelationship
                && it.targetRelationship == element.targetRelationship
    }
}

/**
 * Returns the toggled record type: the target record type (0) becomes the join record type (1) and vice versa,
 * any other value gives -1
 */
fun getToggledRecordType(recordType: Int): Int {
    // 0 is the target type and 1 is the join type. Any other value has no toggle and returns -1,
    // which neither isJoinRecordType nor isTargetRecordType accepts.
    return when (recordType) {
        0 -> 1
        1 -> 0
        else -> -1
    }
}

/**
 * Returns a boolean indicating if a record type represents the join record type
 */
fun isJoinRecordType(recordType: Int): Boolean {
    return recordType == 1
}

/**
 * Returns a boolean indicating if a record type represents the target record type
 */
fun isTargetRecordType(recordType: Int): Boolean {
    return recordType == 0
}
