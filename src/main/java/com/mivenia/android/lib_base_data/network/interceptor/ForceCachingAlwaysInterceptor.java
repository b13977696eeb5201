package com.mivenia.android.lib_base_data.network.interceptor;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Network interceptor for the read sync client: every successful GET response is made cacheable,
 * whatever headers the server sent, so OfflineInterceptor can serve it later from the OkHttp
 * cache. max-age=0 keeps online requests going to the network.
 */
public class ForceCachingAlwaysInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Request request = chain.request();
		Response response = chain.proceed(request);

		if (response.isSuccessful() && request.method().equalsIgnoreCase("GET")) {
			response = response.newBuilder()
					.header("Cache-Control", "public, max-age=" + 0)
					.removeHeader("Pragma")
					.build();
		}
		return response;
	}
}
