/*
 * Marker options for Gson, carrying a border width and a visibility flag.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingMarker(
    @SerializedName("borderWidth") val borderWidth: Int,
    @SerializedName("visible") val visible: Boolean
)
