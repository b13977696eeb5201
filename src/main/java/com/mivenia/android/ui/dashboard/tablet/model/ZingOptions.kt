/*
 * Chart options pairing a context menu with a mobile flag, mapped through Gson.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingOptions(
    @SerializedName("contextMenu") val contextMenu: ZingMobileContextMenu,
    @SerializedName("mobile") val mobile: Boolean,
)
