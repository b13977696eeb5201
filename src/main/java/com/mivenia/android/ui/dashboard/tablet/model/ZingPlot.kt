/*
 * Plot options for Gson.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * valueBox, minSize and scaling are nullable; the last two default to null.
 */
data class ZingPlot(
    @SerializedName("valueBox") val valueBox: ZingValueBox?,
    @SerializedName("marker") val marker: ZingMarker,
    @SerializedName("selectionMode") val selectionMode: String,
    @SerializedName("minSize") val minSize: Int? = null,
    @SerializedName("scaling") val scaling: String? = null
)
