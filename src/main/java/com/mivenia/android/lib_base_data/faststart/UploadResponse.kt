/*
 * Gson-mapped upload result with an app name, a favorite flag and a nullable list of Table
 * entries.
 */
package com.mivenia.android.lib_base_data.faststart

import com.google.gson.annotations.SerializedName

data class UploadResponse(
    @SerializedName("name")
    val name: String?,
    @SerializedName("favoriteApp")
    val favoriteApp: Boolean?,
    @SerializedName("tables")
    val tables: List<Table>?
)
