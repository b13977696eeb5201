/*
 * Maps a list of behaviors and one context menu to JSON keys.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingGui(
    @SerializedName("behaviors")
    val behaviors: List<ZingBehavior>,
    @SerializedName("contextMenu")
    val contextMenu: ZingContextMenu,
)
