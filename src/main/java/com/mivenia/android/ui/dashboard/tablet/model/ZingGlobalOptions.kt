/*
 * Maps the global font family and size to JSON keys, both as strings.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingGlobalOptions(
    @SerializedName("fontFamily")
    val fontFamily: String,
    @SerializedName("fontSize")
    val fontSize: String
)
