package com.mivenia.android.lib_base_data.network.interceptor;

import com.mivenia.android.lib_base_data.network.exception.XVDeepLinkRedirectException;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor used to resolve deep links: a redirect response is not followed, its target
 * is handed to the caller as the message of an XVDeepLinkRedirectException (onFailure).
 */
public class RedirectInterceptor implements Interceptor {

	@Override
	public Response intercept(Chain chain) throws IOException {
		Response response = chain.proceed(chain.request());
		if (response.isRedirect()) {
			String location = response.header("Location");
			if (location != null) {
				// A relative Location is resolved against the request URL.
				okhttp3.HttpUrl resolved = response.request().url().resolve(location);
				response.close();
				throw new XVDeepLinkRedirectException(resolved != null ? resolved.toString() : location);
			}
		}
		return response;
	}
}
