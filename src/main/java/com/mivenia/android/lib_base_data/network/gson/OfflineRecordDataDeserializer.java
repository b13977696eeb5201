/*
 * Builds a RecordData from a JSON object by copying each known key that is present onto the
 * matching field. It is the record-data reader registered in the offline Gson instance. Unlike
 * RecordDataDeserializer, it keeps checkbox and location values as raw JSON text instead of
 * turning them into lists or location objects, and it does not read offlineUuid, isDirty or
 * lastUploadToS3InMillis.
 */
package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import java.lang.reflect.Type;

public class OfflineRecordDataDeserializer implements JsonDeserializer<RecordData> {

    @Override
    public RecordData deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) {
        JsonObject jObject = json.getAsJsonObject();

        RecordData r = new RecordData();

        // Only a missing key is skipped (for value also an explicit JSON null). Elsewhere an
        // explicit JSON null is a JsonNull and still reaches the getter.
        JsonElement junk = jObject.get("id");
        if (junk != null) {
            r.id = junk.getAsLong();
        }

        junk = jObject.get("type");
        if (junk != null) {
            // value is only read inside this block, so a record without a type key never gets a
            // value.
            ProjectionFieldType t =  ProjectionFieldType.getFieldType(junk.getAsString());
            r.type = t;

            junk = jObject.get("value");
            if (junk != null && !junk.isJsonNull()) {
                switch (t) {
                    case CHECKBOX_FIELD_TYPE:
                    case LOCATION_FIELD_TYPE:
                        // Checkbox and location values keep their JSON text, so the array
                        // ["a","b"] is stored as the string ["a","b"] and a location object as its
                        // object text; other types take the primitive's string form.
                        r.value = junk.toString();
                        break;
                    default:
                        r.value = junk.getAsString();
                        break;
                }
            }
        }

        junk = jObject.get("filename");
        if (junk != null) {
            r.filename = junk.getAsString();
        }

        junk = jObject.get("identifier");
        if (junk != null) {
            r.identifier = junk.getAsString();
        }

        junk = jObject.get("fieldMetaId");
        if (junk != null) {
            r.fieldMetaId = junk.getAsLong();
        }

        junk = jObject.get("relatedTableId");
        if (junk != null) {
            r.relatedTableId = junk.getAsLong();
        }

        junk = jObject.get("relationshipId");
        if (junk != null) {
            r.relationshipId = junk.getAsLong();
        }

        // Goes through the setter rather than a field, as RecordDataDeserializer does too.
        junk = jObject.get("relationshipChain");
        if (junk != null) {
            r.setRelationshipChain(junk.getAsString());
        }

        return r;
    }
}
