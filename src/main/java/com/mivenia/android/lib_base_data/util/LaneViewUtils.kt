/*
 * Groups a data source's records into lists for the given visible lanes, where a record's lane is
 * the string form of its value for the lane field meta id. Each visible lane starts with an empty
 * list. Records are added in data source order, or, when the view's custom sort is on, first in
 * localSortOrder and then the rest in data source order. Every add goes through records[laneName]
 * and addToListIfNotNull, so the result keys are exactly the visible lanes.
 */
package com.mivenia.android.lib_base_data.util

import com.mivenia.android.lib_base_data.ext.addToListIfNotNull
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource

/**
 * Appends records in sortOrder order; an id with no matching record is skipped.
 */
private fun addRecordsInSortOrderToLanes(
    records: Map<String, MutableList<Record>>,
    recordsByRecordId: Map<Long, Record>,
    sortOrder: List<Long>,
    laneFieldMetaId: Long
) {
    for (recordId in sortOrder) {
        val record = recordsByRecordId[recordId]
        if (record != null) {
            val laneName = record.getDataByFieldMetaId(laneFieldMetaId).value?.toString()
            records[laneName].addToListIfNotNull(record)
        }
    }
}

/**
 * Appends each remaining record in the map's iteration order, which callers keep as data source
 * order.
 */
private fun addRecordsNotPresentInSortOrderToLanes(
    records: Map<String, MutableList<Record>>,
    recordsByRecordId: Map<Long, Record>,
    laneFieldMetaId: Long,
) {
    for (record in recordsByRecordId.values) {
        val laneName = record.getDataByFieldMetaId(laneFieldMetaId).value?.toString()
        records[laneName].addToListIfNotNull(record)
    }
}

/**
 * A LinkedHashMap keeps data source order; if two records share an id, the later one replaces the
 * value but keeps the first one's position.
 */
private fun getRecordsByRecordId(
    recordDataSource: RecordDataSource
): LinkedHashMap<Long, Record> {
    val recordsByRecordId = linkedMapOf<Long, Record>()

    for (record in recordDataSource.records) {
        recordsByRecordId[record.id] = record
    }

    return recordsByRecordId
}

fun getRecordsByVisibleLanes(
    recordDataSource: RecordDataSource,
    visibleLanes: List<String>,
    localSortOrder: List<Long>,
    laneFieldMetaId: Long
): Map<String, List<Record>> {
    // associateWith keeps visibleLanes order in the result; a repeated lane name yields one key.
    val records = visibleLanes.associateWith { mutableListOf<Record>() }

    if (recordDataSource.view.isCustomSortEnabled) {
        getSortedRecordsByVisibleLanes(
            records = records,
            recordDataSource = recordDataSource,
            localSortOrder = localSortOrder,
            laneFieldMetaId = laneFieldMetaId
        )
    } else {
        getUnSortedRecordsByVisibleLanes(
            records = records,
            recordDataSource = recordDataSource,
            laneFieldMetaId = laneFieldMetaId
        )
    }

    return records
}

private fun getUnSortedRecordsByVisibleLanes(
    records: Map<String, MutableList<Record>>,
    recordDataSource: RecordDataSource,
    laneFieldMetaId: Long
): Map<String, List<Record>> {
    for (record in recordDataSource.records) {
        if (record != null) {
            val laneName = record.getDataByFieldMetaId(laneFieldMetaId).value?.toString()
            records[laneName].addToListIfNotNull(record)
        }
    }

    return records
}

/**
 * Example: records 1, 2, 3 in lanes A, A, B with sort order [3, 1]; the first pass gives B = [3]
 * and A = [1], and the second adds 2, ending with A = [1, 2] and B = [3].
 */
private fun getSortedRecordsByVisibleLanes(
    records: Map<String, MutableList<Record>>,
    recordDataSource: RecordDataSource,
    localSortOrder: List<Long>,
    laneFieldMetaId: Long
): Map<String, List<Record>> {
    val recordsByRecordId = getRecordsByRecordId(recordDataSource)
    addRecordsInSortOrderToLanes(
        records = records,
        recordsByRecordId = recordsByRecordId,
        sortOrder = localSortOrder,
        laneFieldMetaId = laneFieldMetaId
    )
    val recordsNotPresentInSortOrder = getRecordsNotPresentInSortOrder(
        sortOrder = localSortOrder,
        recordDataSource = recordDataSource
    )
    addRecordsNotPresentInSortOrderToLanes(
        records = records,
        recordsByRecordId = recordsNotPresentInSortOrder,
        laneFieldMetaId = laneFieldMetaId
    )

    return records
}

/**
 * A null sortOrder returns every record; otherwise only records whose id is absent from the list
 * are copied, and mutableMapOf keeps their order.
 */
private fun getRecordsNotPresentInSortOrder(
    sortOrder: List<Long>?,
    recordDataSource: RecordDataSource
): Map<Long, Record> {
    val recordsByRecordId = getRecordsByRecordId(recordDataSource)
    var recordsNotPresentInSortOrder: Map<Long, Record> = recordsByRecordId

    sortOrder?.let {
        recordsNotPresentInSortOrder = mutableMapOf<Long, Record>().apply {
            for (entry in recordsByRecordId) {
                if (!it.contains(entry.key)) {
                    this[entry.key] = entry.value
                }
            }
        }
    }

    return recordsNotPresentInSortOrder
}
