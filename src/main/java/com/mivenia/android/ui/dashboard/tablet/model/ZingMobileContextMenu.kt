/*
 * Context menu options for Gson.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * Every property has a default, so a no-argument call yields a visible menu.
 */
data class ZingMobileContextMenu(
    @SerializedName("items") val items : ZingContextItem = ZingContextItem(),
    @SerializedName("visible") val visible: Boolean = true
)
