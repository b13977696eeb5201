/*
 * Writes a RecordData as a flat JSON object with one key per field, each serialised through the
 * calling Gson context so that its registered adapters apply. A date-only field holding a Date is
 * written in a format without a time zone. Every other value goes through the context unchanged.
 */
package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

public class RecordDataSerializer implements JsonSerializer<RecordData> {

    @Override
    public JsonElement serialize(RecordData src, Type typeOfSrc, JsonSerializationContext context) {

        JsonObject object = new JsonObject();

        object.add("id", context.serialize(src.id));
        object.add("type", context.serialize(src.type));
        object.add("offlineUuid", context.serialize(src.offlineUuid));
        object.add("identifier", context.serialize(src.identifier));
        object.add("relatedTableId", context.serialize(src.relatedTableId));
        object.add("relationshipId", context.serialize(src.relationshipId));
        object.add("lastUploadToS3InMillis", context.serialize(src.getLastUploadToS3InMillis()));
        object.add("fieldMetaId", context.serialize(src.fieldMetaId));
        object.add("filename", context.serialize(src.filename));
        object.add("relationshipChain", context.serialize(src.getRelationshipChain()));
        object.add("isDirty", context.serialize(src.isDirty()));

        // Only DATE_FIELD_TYPE is special-cased; a DATETIME value goes through context.serialize
        // and so through whatever Date adapter that Gson has registered.
        if (src.type == ProjectionFieldType.DATE_FIELD_TYPE) {

            Object obj = src.value;

            if (obj instanceof Date) {
                String dateStr = DateUtils.formatDateWithNoTimeZoneString((Date)obj);

                object.addProperty("value", dateStr);

            }
            else {
                // A date field whose value is not a Date, for example text already in date form,
                // is serialised as it is.
                object.add("value", context.serialize(obj));
            }
        }
        else {
            object.add("value", context.serialize(src.value));
        }

        return object;
    }
}
