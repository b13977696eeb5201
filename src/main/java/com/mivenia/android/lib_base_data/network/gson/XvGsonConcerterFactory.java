/*
 * Retrofit converter factory that turns request bodies into JSON and response bodies back into
 * objects through one shared Gson. The actual conversion is handed to XvGsonRequestBodyConverter
 * and XvGsonResponseBodyConverter. When Retrofit asks for a converter for a body type, the factory
 * first gets a TypeAdapter for that type from Gson. The no-argument create builds the same adapter
 * set as XVGsonConverter.getGsonInstance.
 */
package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.mivenia.android.lib_base_data.network.response.ThemeAttributes;
import com.mivenia.android.lib_base_data.persistence.model.table.record.RecordData;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Date;
import java.util.Objects;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

import timber.log.Timber;

public class XvGsonConcerterFactory extends Converter.Factory {

    private final String TAG = XvGsonConcerterFactory.class.getName();
    private final Gson gson;

    /**
     * Create an instance using a {@link Gson} instance configured with the app's date, record data
     * and theme attribute adapters.
     */
    public static XvGsonConcerterFactory create() {
        // Registers reading and writing adapters for Date separately, then the RecordData and
        // ThemeAttributes readers; pretty printing makes request JSON indented.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.setPrettyPrinting();
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());
        gsonBuilder.registerTypeAdapter(RecordData.class, new RecordDataDeserializer());
        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());
        gsonBuilder.registerTypeAdapter(ThemeAttributes.class, new ThemeAttributeDeserializer());
        return create(gsonBuilder.create());
    }

    /**
     * Create an instance using {@code gson} for conversion.
     */
    public static XvGsonConcerterFactory create(Gson gson) {
        // A null Gson fails here with a NullPointerException carrying the message gson == null,
        // rather than later during a call.
        Objects.requireNonNull(gson, "gson == null");
        return new XvGsonConcerterFactory(gson);
    }

    private XvGsonConcerterFactory(Gson gson) {
        this.gson = gson;
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                          Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
        return new XvGsonRequestBodyConverter<>(gson, adapter);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type,
                                                            Annotation[] annotations, Retrofit retrofit) {
        // Any failure while looking up the adapter is logged and null is returned, which Retrofit
        // reads as this factory declining the type, so it moves on to later factories.
        try {
            TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
            return new XvGsonResponseBodyConverter<>(gson, adapter);
        }
        catch (Throwable ex) {
            Timber.tag(TAG).e(ex, "Error serializing some json, type: " + type);
            return null;
        }
    }
}
