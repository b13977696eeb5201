/*
 * Holds view extra data as one JSON string, which Gson maps to the viewExtra field.
 */
package com.mivenia.android.lib_base_data.persistence.model.view

import com.google.gson.annotations.SerializedName

data class ViewExtra(
    @SerializedName("viewExtra")
    var viewExtraJson: String
)
