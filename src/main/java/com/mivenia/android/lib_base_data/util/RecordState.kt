/*
 * Parcelable holder of optional styles and per-field view states keyed by Long.
 */
package com.mivenia.android.lib_base_data.util

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordState(
    var styles: Styles? = null,
    var fields: Map<Long, ViewFieldState>? = null
): Parcelable
