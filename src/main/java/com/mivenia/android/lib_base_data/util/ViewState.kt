/*
 * Holds record states keyed by string plus optional total-row styles, made Parcelable.
 */
package com.mivenia.android.lib_base_data.util

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ViewState(
    var recordStates: MutableMap<String, RecordState>? = null,
    var totalRow: Styles? = null
): Parcelable
