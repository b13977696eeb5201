/*
 * One value box rule from JSON: a rule string and visibility flag.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingValueBoxRules(
    @SerializedName("visible")
    val visible: Boolean,
    @SerializedName("rule")
    val rule: String
)
