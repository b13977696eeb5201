/*
 * Title font settings read by Gson; maxChars stays null when absent.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingTitle(
    @SerializedName("fontSize")
    val fontSize: String,
    @SerializedName("maxChars")
    val maxChars: Int?,

    )
