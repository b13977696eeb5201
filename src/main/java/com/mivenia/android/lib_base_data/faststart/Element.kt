/*
 * Holds one node of a JSON layout description that Gson reads into Kotlin objects. Each property
 * is bound by @SerializedName to a JSON key of the same spelling, so a Kotlin property can be
 * renamed without breaking the mapping. Nodes nest through the elements list, so a whole
 * description arrives as a tree of Element values.
 */
package com.mivenia.android.lib_base_data.faststart

import com.google.gson.annotations.SerializedName
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType

/**
 * Every property is nullable, so a key that is absent or null in the JSON gives null and callers
 * must check each one. For example, a leaf with no elements key has elements equal to null, not an
 * empty list. Unlike rows and columns, rowSpan stays as text. As a data class, its equals and
 * hashCode compare all 36 properties, including nested elements and the options map.
 */
data class Element(
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("labelName") val labelName: String?,
    @SerializedName("backgroundColor") val backgroundColor: String?,
    @SerializedName("textColor") val textColor: String?,
    @SerializedName("displayOrder") val displayOrder: Int?,
    @SerializedName("columns") val columns: Int?,
    @SerializedName("rowSpan") val rowSpan: String?,
    @SerializedName("deviceFeatures") val deviceFeatures: String?,
    @SerializedName("placeholder") val placeholder: String?,
    @SerializedName("options") val options: HashMap<String, String>?,
    @SerializedName("fieldMetaId") val fieldMetaId: Long?,
    @SerializedName("logicalFieldName") val logicalFieldName: String?,
    @SerializedName("relationships") val relationships: String?,
    @SerializedName("tooltip") val tooltip: String?,
    @SerializedName("propertyName") val propertyName: String?,
    @SerializedName("readOnly") val readOnly: Boolean?,
    @SerializedName("parentViewId") val parentViewId: Long?,
    @SerializedName("formRequired") val formRequired: Boolean?,
    @SerializedName("parentLookupSearchType") val parentLookupSearchType: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("collapsible") val collapsible: Boolean?,
    @SerializedName("collapseByDefault") val collapseByDefault: Boolean?,
    @SerializedName("titleTextColor") val titleTextColor: String?,
    @SerializedName("titleBackgroundColor") val titleBackgroundColor: String?,
    @SerializedName("rows") val rows: Int?,
    @SerializedName("text") val text: String?,
    @SerializedName("showNotes") val showNotes: Boolean?,
    @SerializedName("showChangeHistory") val showChangeHistory: Boolean?,
    @SerializedName("showFiles") val showFiles: Boolean?,
    @SerializedName("formVersion") val formVersion: Int?,
    @SerializedName("dateFormat") val dateFormat: String?,
    @SerializedName("timeFormat") val timeFormat: String?,
    @SerializedName("fieldMetaType") val fieldMetaType: ProjectionFieldType?,
    @SerializedName("elements") val elements: List<Element>?,
    @SerializedName("choices") val choices: List<String>?
)
