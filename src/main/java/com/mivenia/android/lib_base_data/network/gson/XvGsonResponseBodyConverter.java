/*
 * Streams a Retrofit response body through a Gson type adapter to build a value of type T, reading
 * with a JsonReader from the given Gson so its reader settings apply. Both the reader and the body
 * are closed when reading ends.
 */
package com.mivenia.android.lib_base_data.network.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;

import java.io.IOException;

import lombok.SneakyThrows;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class XvGsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
	private final Gson gson;
	private final TypeAdapter<T> adapter;

	XvGsonResponseBodyConverter(Gson gson, TypeAdapter<T> adapter) {
		this.gson = gson;
		this.adapter = adapter;
	}

	@SneakyThrows
	@Override
	public T convert(ResponseBody value) {
		JsonReader jsonReader = null;
		try {
			jsonReader = gson.newJsonReader(value.charStream());
			return adapter.read(jsonReader);
		} catch (Throwable e) {
			// Any failure, even an Error, reaches Retrofit as an IOException that keeps the
			// original cause.
			throw new IOException(e);
		} finally {
			if (jsonReader != null) {
				jsonReader.close();
			}
			if (value != null) {
				value.close();
			}

		}
	}
}
