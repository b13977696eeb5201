package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mivenia.android.lib_base_data.util.DateUtils;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * Reads a server date string (e.g. yyyy-MM-dd'T'HH:mm:ss.SSS'Z' in UTC) through
 * DateUtils.parseServerStringAsDateObj. The counterpart of DateSerializer.
 */
public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return DateUtils.parseServerStringAsDateObj(json.getAsString());
    }
}
