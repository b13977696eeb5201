/*
 * Label layout options mapped to JSON keys through Gson.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * Only maxChars may be null.
 */
data class ZingLabel (
    @SerializedName("maxChars") val maxChars: Int?,
    @SerializedName("paddingTop") val paddingTop : Int,
    @SerializedName("wrapText") val wrapText: Boolean
)
