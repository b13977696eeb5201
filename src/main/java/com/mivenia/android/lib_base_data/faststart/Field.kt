/*
 * A Gson model of one form field, where each property is read from the JSON key of the same name.
 */
package com.mivenia.android.lib_base_data.faststart

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so keys missing from the JSON stay null; choices and inactiveChoices
 * also default to null when the class is built in Kotlin.
 */
data class Field(
    @SerializedName("id")
    val id: Long?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("displayOrder")
    val displayOrder: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("discriminatorType")
    val discriminatorType: String?,
    @SerializedName("unique")
    val unique: Boolean?,
    @SerializedName("required")
    val required: Boolean?,
    @SerializedName("searchable")
    val searchable: Boolean?,
    @SerializedName("partOfRecordId")
    val partOfRecordId: Boolean?,
    @SerializedName("choices")
    val choices: List<String>? = null,
    @SerializedName("inactiveChoices")
    val inactiveChoices: List<String>? = null
)
