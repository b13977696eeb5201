/*
 * Bundles two multi-select pages into one Parcelable value that travels as a unit.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class RecordsPair(
        val first: MultiSelectPage,
        val second: MultiSelectPage
) : Parcelable
