/*
 * Font angle, padding and character-limit settings Gson fills from JSON by exact key names.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingScaleXYItem(
    @SerializedName("fontAngle")
    val fontAngle: Int,
    @SerializedName("padding")
    val padding: Int,
    @SerializedName("maxChars")
    val maxChars: Int,
)
