/*
 * Gson model holding only whether a button is visible.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingButton(
    @SerializedName("visible")
    val visible: Boolean
) {

}
