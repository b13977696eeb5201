/*
 * Legend display options for Gson.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * Kotlin construction defaults overflow to "page" and maxItems to 3.
 */
data class ZingLegend (
    @SerializedName("visible") val visible: Boolean,
    @SerializedName("overflow") val overflow: String = "page",
    @SerializedName("maxItems") val maxItems : Int = 3
)
