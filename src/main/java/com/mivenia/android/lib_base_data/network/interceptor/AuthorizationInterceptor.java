/*
 * Adds authentication to outgoing requests and recovers once from an expired access token.
 * Requests to the oauth paths pass through untouched. Every other request gets its account
 * placeholder filled in, its query re-encoded, a User-Agent and, when a token is held, a Bearer
 * header. On a 401 the body decides between a permission error, a synchronous token refresh
 * followed by one retry, or an error asking the user to log in again. Token state is read from and
 * written to the shared SessionCoordinatorManager instance.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.injection.BaseDataInjector;
import com.mivenia.android.lib_base_data.network.exception.XVPermissionDeniedException;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;
import com.mivenia.android.lib_base_data.persistence.model.OAuthToken;
import com.mivenia.android.lib_base_data.util.ConstantsKt;
import com.mivenia.android.lib_base_data.util.exception.XVExceptionHandlerHelper;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Call;

import timber.log.Timber;

public class AuthorizationInterceptor implements Interceptor {
	private final String TAG = AuthorizationInterceptor.class.getName();
	Context applicationContext;

	public AuthorizationInterceptor(Context context) {
		applicationContext = context.getApplicationContext();
	}

	/**
	 * Rebuilds the query from decoded parameters and form-encodes each value as UTF-8, so a value
	 * read back as "x y" goes out as "x+y". A name without a value stays bare, and a repeated name
	 * keeps only its first value, since the names come as a set.
	 */
	private String correctlyEncodeQuery(HttpUrl url) throws UnsupportedEncodingException {
		String queryString = "";
		for (String name : url.queryParameterNames()) {
			if (queryString.length() > 0) {
				queryString = queryString + "&";
			}
			String value = url.queryParameter(name);
			queryString = queryString + name + (value == null ? "" : "=" + URLEncoder.encode(value, "UTF-8"));
		}
		return queryString;
	}

	@Nullable
    	private Call<OAuthToken> getoAuthTokenCall()
	{
		// Builds, but does not run, the refresh-token grant call with the stored refresh token;
		// the caller executes it synchronously on the interceptor thread.
		return BaseDataInjector.getInstance().getAppComponent().getAuthUserService().refreshAccessToken(
				SessionCoordinatorManager.instance.getAuthCoordinator().getRefreshToken(),
				"refresh_token",
				"xvia-androidapp"
		);
    	}


	@Override
	public Response intercept(Chain chain) throws IOException {
		SessionCoordinatorManager sessionManager = SessionCoordinatorManager.instance;

		Request request = chain.request();
		Response response;
		HttpUrl httpUrl = request.url();

		if (httpUrl.encodedPath().startsWith("/oauth/") || httpUrl.encodedPath().startsWith("/xvia/oauth/")) { //skip authentication logic for AuthServer
			Request.Builder noAuthrequest = request.newBuilder();
			response = chain.proceed(noAuthrequest.build());
		} else {
			String temp_path = httpUrl.encodedPath();
			// The path placeholder arrives percent-encoded, so the encoded form is matched and
			// replaced with the current account id.
			temp_path = temp_path.replace("%7BaccountId%7D", "" + sessionManager.getAccountCoordinator().getAccountId());
			if (httpUrl.encodedQuery() != null) {
				temp_path += "?" + correctlyEncodeQuery(httpUrl);
			}

			// The query is appended to the file part, so the rebuilt URL carries the path and the
			// re-encoded query together.
			final URL url = new URL(httpUrl.scheme(), httpUrl.host(), httpUrl.port(), temp_path);
			Request.Builder requestTokenRequest = request.newBuilder().url(url).header("User-Agent", ConstantsKt.getUSER_AGENT());

			//Add Bearer token when is present
			if (sessionManager.getAuthCoordinator().getHasAccessToken()) {
				requestTokenRequest = requestTokenRequest.addHeader("Authorization",
						String.format("Bearer %s", sessionManager.getAuthCoordinator().getAccessToken())
				);
			}

			response = chain.proceed(requestTokenRequest.method(request.method(), request.body()).build());

			if (response.code() == 401) { //401 Not Authorized
				Map<String, Object> error_result = null;
				Map<String, String> map = new HashMap<>();
				Gson gson = new Gson();
				try {
					// Reading the body as a string consumes it, so it is closed right after. A
					// body that is empty or not JSON leaves error_result null and goes on to the
					// refresh check.
					error_result = gson.fromJson(response.body().string(), map.getClass());
				} catch (JsonParseException e) {
					Timber.tag(TAG).w(e);
				}
				response.body().close();
				if (error_result != null && error_result.containsKey("message") && "DENIED!!! - ".equals(error_result.get("message"))) {
					final String error_description = "Insufficient permissions for: " + url.getFile();
					Timber.tag(TAG).e(error_description);
					throw new XVPermissionDeniedException(response, error_description);
				}

				//Check refresh token
				if (sessionManager.getAuthCoordinator().refreshTokenValid()) { //verify refresh token is valid
					retrofit2.Response<OAuthToken> callResult = getoAuthTokenCall().execute();
					if (callResult.isSuccessful()) {
						SessionCoordinatorManager.instance.getAuthCoordinator().setOAuthToken(callResult.body());
					}
					// The retry uses whatever access token is stored now: the new one when the
					// refresh succeeded, otherwise the old one. The second response is returned
					// whatever its code, so each request is retried at most once.
					requestTokenRequest = request.newBuilder().url(url)
						.header("User-Agent", ConstantsKt.getUSER_AGENT())
						.addHeader("Authorization", String.format("Bearer %s", sessionManager.getAuthCoordinator().getAccessToken()));
				} else {
					//Refresh token is invalid, ask user to log in again
					final String error_description = "Refresh token expired, ask user to logout again. - " + url.getFile();
					XVExceptionHandlerHelper.getInstance().AuthErrorHandled();
					Timber.tag(TAG).e(error_description);
					FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
					firebaseAnalytics.logEvent(AuthenticationAnalytics.REFRESH_TOKEN_EXPIRATION.getAnalyticsKey(), new Bundle());

					throw new XVUserRecoverableAuthException(response, error_description);
				}
				response = chain.proceed(requestTokenRequest.method(request.method(), request.body()).build());
			}
		}

		return response;
	}
}
