/*
 * Gson model of a behaviour keyed by id; enabled defaults to "all".
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingBehavior(
    @SerializedName("id")
    val id: String,
    @SerializedName("enabled")
    val enabled: String = "all"
) {

}
