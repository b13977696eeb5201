/*
 * Builds an XVLaneElement from a RecordDataSource by resolving the lane dropdown field, copying
 * the sort order, ordering the display fields and filling a click bundle. The extension below
 * makes a shallow copy with only the scroll position changed.
 */
@file:JvmName("XVLaneElementKt")

package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes

import android.os.Bundle
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField
import com.mivenia.android.lib_base_data.persistence.model.view.RecordDataSource
import com.mivenia.android.lib_base_data.util.ViewState
import com.mivenia.android.lib_base_data.util.getRecordsByVisibleLanes

fun buildXvLaneElement(
    recordDataSource: RecordDataSource,
    scrollPosition: Int,
    viewState: ViewState?,
    visibleLanes: List<String>
): XVLaneElement {

    // A missing dropdown field becomes 0L, which is passed on to getRecordsByVisibleLanes.
    val dropdownFieldId = recordDataSource.view.chartAttributes.getLaneDropdownField() ?: 0L

    // A null sort order becomes an empty list; otherwise it is copied into a new ArrayList.
    val sortOrder: List<Long> = recordDataSource.sortOrder?.let {
        ArrayList(it)
    } ?: emptyList()

    val orderedFields = arrayListOf<ProjectionField>()
    val projectionFieldsByIdMap = recordDataSource.view.projectionResponse.projectionFieldsAssociatedById
    // Keeps the configured id order and skips unknown ids; e.g. ids [3, 9, 5] with only 3 and 5
    // known give fields [3, 5].
    recordDataSource.view.chartAttributes.getLaneDisplayFields().forEach { id ->
        if (projectionFieldsByIdMap.containsKey(id)) {
            projectionFieldsByIdMap[id]?.let { orderedFields.add(it) }
        }
    }

    // Arguments for opening a record from a lane, only when the view allows reading or editing
    val formIdToEditRecord = recordDataSource.view.assignedForms.assignedViewEditFormId
    val onClickBundle = Bundle()
    // Without read or edit rights the bundle stays empty; a null edit form id leaves out both form
    // keys.
    if (recordDataSource.view.canEditRecord() || recordDataSource.view.canReadRecord()) {
        onClickBundle.putLong("appId", recordDataSource.view.appId)
        onClickBundle.putLong("tableId", recordDataSource.view.tableId)
        onClickBundle.putLong("viewId", recordDataSource.view.id.toLong())
        formIdToEditRecord?.let { onClickBundle.putLong("formId", it) }
        formIdToEditRecord?.let { onClickBundle.putLong("viewEditFormId", it) }
    }

    return XVLaneElement(
        getRecordsByVisibleLanes(recordDataSource, visibleLanes, sortOrder, dropdownFieldId),
        orderedFields,
        scrollPosition,
        viewState,
        onClickBundle
    )
}

fun XVLaneElement.getLaneElementWithUpdatedScrollPosition(scrollPosition: Int): XVLaneElement =
    this.copy(
        scrollPosition = scrollPosition
    )
