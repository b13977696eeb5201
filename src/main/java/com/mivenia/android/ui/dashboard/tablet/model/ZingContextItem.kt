/*
 * Maps one Boolean to the JSON key image, defaulting to true.
 */
package com.mivenia.android.ui.dashboard.tablet.model

import com.google.gson.annotations.SerializedName

data class ZingContextItem(@SerializedName("image") val willSaveImage: Boolean = true)
