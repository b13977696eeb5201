package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.mivenia.android.lib_base_data.util.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Writes a Date as a JSON string in the format produced by DateUtils.formatDateAsUtcString.
 */
public class DateSerializer implements JsonSerializer<Date> {

    /**
     * @param src - The object that needs to be converted to Json.
     * @param typeOfSrc - The actual type (fully genericized version) of the source object.
     */
    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A null date produces no element, and the formatter is not called.
        if (src == null) return null;

        String dateSer = DateUtils.formatDateAsUtcString(src);

        return new JsonPrimitive(dateSer);
    }
}
