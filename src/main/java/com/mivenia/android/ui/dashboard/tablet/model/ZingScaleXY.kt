/*
 * Axis scale options for Gson.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "zooming" fills isZoomEnabled; label has no annotation, so its property name is its
 * key.
 */
data class ZingScaleXY(
    @SerializedName("item") val item: ZingScaleXYItem,
    val label: ZingLabel,
    @SerializedName("zooming") val isZoomEnabled : Boolean,
    @SerializedName("short") val short: Boolean
)
