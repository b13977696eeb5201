/*
 * Parcelable snapshot of one lane display: records grouped under lane keys, the projection fields
 * to show, a scroll position, optional view state and the bundle used when a record is opened.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes

import android.os.Bundle
import android.os.Parcelable
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ProjectionField
import com.mivenia.android.lib_base_data.util.ViewState
import kotlinx.android.parcel.Parcelize

@Parcelize
data class XVLaneElement(
    val lanes: Map<String, List<Record>>,
    val displayFields: List<ProjectionField>,
    val scrollPosition: Int,
    val viewState: ViewState?,
    val onClickBundle: Bundle
) : Parcelable
