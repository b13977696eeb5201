/*
 * Holds one table as read from JSON by Gson, keyed by the serialized names below; apart from id,
 * every property is nullable, so callers must handle absent values.
 */
package com.mivenia.android.lib_base_data.faststart

import com.google.gson.annotations.SerializedName

data class Table(
    @SerializedName("id")
    val id: Long,
    @SerializedName("name")
    val name: String?,
    @SerializedName("identifierTemplate")
    val identifierTemplate: String?,
    @SerializedName("isLinked")
    val isLinked: Boolean?,
    @SerializedName("fields")
    val fields: List<Field>?,
    @SerializedName("forms")
    val forms: List<SlimForm>?
)
