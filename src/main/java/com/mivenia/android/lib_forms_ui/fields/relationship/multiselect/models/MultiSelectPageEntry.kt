/*
 * Holds one multi-select entry, which is a record with integer page and position indexes and a
 * record type that defaults to -1. It is Parcelable so it can be written into a Parcel.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models

import android.os.Parcelable
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiSelectPageEntry(
    val initialPageIndex: Int = 0,
    val initialPagePositionIndex: Int = 0,
    val record: Record = Record(),
    val convertedPageIndex: Int = 0,
    val initialRecordType: Int = -1
) : Parcelable
