/*
 * A Gson model of a form with its name, description, table id, Field list and elements.
 */
package com.mivenia.android.lib_base_data.faststart

import com.google.gson.annotations.SerializedName

/**
 * Unlike the other properties, elements is declared non-nullable, while fields may be null.
 */
data class SlimForm(
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("tableId")
    val tableId: Long?,
    @SerializedName("fields")
    val fields: List<Field>?,
    @SerializedName("elements")
    val elements: List<Element>
)
