package com.mivenia.android.lib_base_data.network.gson

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType

import java.lang.reflect.Type

/**
 * GSON type adapter for deserializing projection field types
 */
class ProjectionFieldDeserializer : JsonDeserializer<ProjectionFieldType> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): ProjectionFieldType {
        // toString() keeps the JSON quotes, so everything but letters and underscores is stripped,
        // e.g. "ab_1" becomes ab_.
        val string =
            json.asJsonPrimitive.toString().replace(Regex("[^a-zA-Z_]"), "")
        // The first constant in declaration order whose name occurs anywhere in the cleaned string
        // wins, ignoring case.
        ProjectionFieldType.values().forEach {
            if (string.contains(it.name, true)) return it
        }
        // Reached when no constant name occurs in the string.
        return ProjectionFieldType.UNKNOWN_FIELD_TYPE
    }

    companion object {
        const val FIELD_META_TYPE = "fieldMetaType"
    }
}
