/*
 * Turns a server JSON object into a RecordData, copying known keys and converting value into a
 * Java type chosen by the record's field type. type is resolved first so that the value switch can
 * depend on it. Depending on type, a value becomes a String, Long, Double, Date, list of strings,
 * list of UserGroupData, XviaLocation or raw JSON text. It is the RecordData adapter in
 * XVGsonConverter.getGsonInstance and in XvGsonConcerterFactory.create(), and it also accepts
 * checkbox and location values stored as JSON text, the form OfflineRecordDataDeserializer keeps
 * them in.
 */
package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivenia.android.lib_base_data.persistence.model.ProjectionFieldType;
import com.mivenia.android.lib_base_data.persistence.model.XviaLocation;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.persistence.model.user.UserGroupData;
import com.mivenia.android.lib_base_data.util.DateUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RecordDataDeserializer implements JsonDeserializer<RecordData> {

    @Override
    public RecordData deserialize(JsonElement json, Type typeOfT,
                                  JsonDeserializationContext context) {

        JsonObject jObject = json.getAsJsonObject();

        RecordData r = new RecordData();

        JsonElement junk = jObject.get("id");
        if (junk != null) {
            r.id = junk.getAsLong();
        }

        junk = jObject.get("relationshipChain");
        if (junk != null) {
            r.setRelationshipChain(junk.getAsString());
        }

        junk = jObject.get("type");
        if (junk != null) {
            ProjectionFieldType t =  ProjectionFieldType.getFieldType(junk.getAsString());
            // A type name that getFieldType maps to null becomes UNKNOWN_FIELD_TYPE, so the value
            // is still kept below as raw text.
            r.type = (t != null) ? t : ProjectionFieldType.UNKNOWN_FIELD_TYPE;
        }

        junk = jObject.get("value");
        // Must come after the type step because the switch reads r.type; a missing or
        // explicit-null value leaves r.value untouched.
        if (junk != null && !junk.isJsonNull()) {
            switch (r.type) {
                //String
                case SHORT_ANSWER_FIELD_TYPE:
                case EMAIL_FIELD_TYPE:
                case PARAGRAPH_FIELD_TYPE:
                case URL_FIELD_TYPE:
                case DROPDOWN_FIELD_TYPE:
                case IDENTIFIER_FIELD_TYPE:
                    r.value = junk.getAsString();
                    break;

                //Long
                case AUTOINCREMENT_FIELD_TYPE:
                case RELATIONSHIP_FIELD_TYPE:
                case IMAGE_FIELD_TYPE:
                case DOCUMENT_FIELD_TYPE:
                case USER_FIELD_TYPE:
                case USER_GROUP_FIELD_TYPE:
                    // getAsLong also parses numeric strings, so both 42 and "42" give 42L.
                    r.value = junk.getAsLong();
                    break;

                case DATE_FIELD_TYPE:
                case DATETIME_FIELD_TYPE:
                    // Both date kinds are parsed from the server's string form by DateUtils; this
                    // code does not treat the time part differently.
                    r.value = DateUtils.parseServerStringAsDateObj(junk.getAsString());
                    break;

                case CHECKBOX_FIELD_TYPE:
                    JsonArray jArray;
                    // Accepts a real JSON array or a string containing array text, such as the raw
                    // text kept offline; both the array ["a","b"] and a string holding that text
                    // become the list a, b.
                    if (!junk.isJsonArray()) {
                        JsonElement je = new JsonParser().parse(junk.getAsString());
                        jArray = je.getAsJsonArray();
                    }
                    else
                        jArray = junk.getAsJsonArray();

                    List<String> l = new ArrayList<>(jArray.size());
                    for (int i = 0; i < jArray.size(); i++) {
                        JsonElement element = jArray.get(i);
                        l.add(element.getAsString());
                    }
                    r.value = l;
                    break;

                case MANY_TO_MANY_FIELD_TYPE:
                    // Each element must be an object with groupId, userId and groupName; a missing
                    // key makes get return null and the following getter throws
                    // NullPointerException.
                    jArray = junk.getAsJsonArray();

                    List<UserGroupData> lUG = new ArrayList<>(jArray.size());
                    jArray.forEach(it -> {
                        JsonObject jObjectField = it.getAsJsonObject();
                        UserGroupData ug = new UserGroupData(jObjectField.get("groupId").getAsLong(),
                                jObjectField.get("userId").getAsLong(),
                                jObjectField.get("groupName").getAsString());
                        lUG.add(ug);
                    });
                    r.value = lUG;
                    break;

                case CURRENCY_FIELD_TYPE:
                case NUMBER_FIELD_TYPE:
                case PERCENTAGE_FIELD_TYPE:
                    // Numbers become Double, so an integer 5 is stored as 5.0.
                    r.value = junk.getAsDouble();
                    break;

                case LOCATION_FIELD_TYPE:
                    JsonObject jObjectField;
                    // As with checkboxes, a location may arrive as an object or as a string of
                    // object text; either way it needs numeric latitude and longitude keys.
                    if (!junk.isJsonObject()) {
                        JsonElement je = new JsonParser().parse(junk.getAsString());
                        jObjectField = je.getAsJsonObject();
                    }
                    else
                        jObjectField = junk.getAsJsonObject();
                    r.value = new XviaLocation(jObjectField.get("latitude").getAsDouble(), jObjectField.get("longitude").getAsDouble());
                    break;

                case UNKNOWN_FIELD_TYPE:
                    // Unrecognised types keep the value's JSON text, so a string value keeps its
                    // surrounding quotes.
                    r.value = junk.toString();
                    break;

                // Any other field type leaves r.value unset.
                default:
                    break;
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

        junk = jObject.get("relatedTableId");
        if (junk != null) {
            r.relatedTableId = junk.getAsLong();
        }

        junk = jObject.get("relationshipId");
        if (junk != null) {
            r.relationshipId = junk.getAsLong();
        }

        // offlineUuid, isDirty and lastUploadToS3InMillis are read here but not by the offline
        // deserializer.
        junk = jObject.get("offlineUuid");
        if (junk != null) {
            r.offlineUuid = junk.getAsString();
        }

        junk = jObject.get("isDirty");
        if (junk != null) {
            r.setDirty(junk.getAsBoolean());
        }

        junk = jObject.get("lastUploadToS3InMillis");
        if (junk != null) {
            r.setLastUploadToS3InMillis(junk.getAsLong());
        }

        junk = jObject.get("fieldMetaId");
        if (junk != null) {
            r.fieldMetaId = junk.getAsLong();
        }

        return r;
    }
}
