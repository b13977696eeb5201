/*
 * Value box display settings read from JSON by Gson, with rules holding nested entries that each
 * carry their own visibility flag.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses this constructor, so these null defaults only apply when built in Kotlin.
 */
data class ZingValueBox(
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("fontSize")
    val fontSize: Int? = null,
    @SerializedName("fontColor")
    val fontColor: String? = null,
    @SerializedName("placement")
    val placement: String? = null,
    @SerializedName("rules")
    val rules: Array<ZingValueBoxRules>? = null,
    @SerializedName("backgroundColor")
    val backgroundColor: String? = null,
    @SerializedName("borderColor")
    val borderColor: String? = null,
    @SerializedName("text")
    val text: String? = null
)
