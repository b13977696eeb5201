/*
 * Holds an optional text color and background color as strings, made Parcelable.
 */
package com.mivenia.android.lib_base_data.util

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class Styles(
    var textColor: String? = null,
    var backgroundColor: String? = null
): Parcelable
