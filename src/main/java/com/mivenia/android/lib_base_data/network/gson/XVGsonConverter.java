/*
 * Holds a configured Gson and reads JSON from files and strings through it. It also offers static
 * builders for two Gson setups: the online one with Date, RecordData and ThemeAttributes adapters,
 * and an offline one using OfflineRecordDataDeserializer. getConverter lazily creates one shared
 * instance around the online Gson.
 */
package com.mivenia.android.lib_base_data.network.gson;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mivenia.android.lib_base_data.network.response.ThemeAttributes;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;
import com.mivenia.android.lib_base_data.util.IOUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.Date;

public class XVGsonConverter {

    private Context applicationContext;
    protected Gson gsonInstance;

    protected static XVGsonConverter xvGsonConverter;

    public XVGsonConverter(Gson gsonInstance, Context applicationContext) {
        this.gsonInstance = gsonInstance;
        // Keeps the application context rather than the one passed in, so a short-lived context is
        // not held.
        this.applicationContext = applicationContext.getApplicationContext();
    }

    /**
     * Only the first call's context is used; later calls return the stored instance whatever their
     * argument.
     */
    public static XVGsonConverter getConverter(Context applicationContext) {
        if (xvGsonConverter == null) {
            xvGsonConverter = new XVGsonConverter(XVGsonConverter.getGsonInstance(), applicationContext);
        }
        return xvGsonConverter;

    }

    /**
     * Builds a new Gson on every call; XvGsonConcerterFactory.create() builds the same adapter
     * set.
     */
    public static Gson getGsonInstance() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(RecordData.class, new RecordDataDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
        gsonBuilder.registerTypeAdapter(ThemeAttributes.class, new ThemeAttributeDeserializer());
        return gsonBuilder.create();
    }

    public static Gson getOfflineGsonInstance() {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(RecordData.class, new OfflineRecordDataDeserializer());
        return gsonBuilder.create();
    }

    public Object readFromFile(Type type, File file) throws FileNotFoundException
    {
        // The stream opens before the try, so a missing file throws FileNotFoundException with
        // nothing left to close.
        FileInputStream fileInputStream = new FileInputStream(file);
        InputStreamReader jsonReader = new InputStreamReader(fileInputStream);

        try {
            return gsonInstance.fromJson(jsonReader, type);
        }
        finally {
            IOUtils.closeQuietly(jsonReader);
            IOUtils.closeQuietly(fileInputStream);
        }
    }

    public static Gson getOfflineGson() {
        return getOfflineGsonInstance();
    }

    public <T> T fromJson(String json, Type type)
    {
        return gsonInstance.fromJson(json, type);
    }
}
