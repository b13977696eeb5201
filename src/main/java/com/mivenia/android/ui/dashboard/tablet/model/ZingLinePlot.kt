/*
 * Line plot options for Gson, holding one optional value box.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingLinePlot (
    @SerializedName("valueBox") val valueBox: ZingValueBox?
)
