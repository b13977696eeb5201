/*
 * Gson-serialized body carrying an optional sortOrder list of Long values, null by default.
 */
package com.mivenia.android.lib_base_data.persistence.model.view

import com.google.gson.annotations.SerializedName

data class ViewExtraBody(
    @SerializedName("sortOrder")
    var sortOrder: List<Long>? = null
)
