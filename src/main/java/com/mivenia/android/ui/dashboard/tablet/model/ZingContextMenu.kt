/*
 * Maps menu flags and a nested button to JSON keys; unpassed docked and position default to true
 * and left.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingContextMenu(
    @SerializedName("empty")
    val empty: Boolean,
    @SerializedName("docked")
    val docked: Boolean = true,
    @SerializedName("position")
    val position: String = "left",
    @SerializedName("button")
    val button: ZingButton,
)
