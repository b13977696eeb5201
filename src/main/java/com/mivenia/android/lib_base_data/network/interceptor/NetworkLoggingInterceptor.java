/*
 * Logs one info line for each response with code 200, giving the method, host, encoded path and
 * query, api-version header and status, and returns the response untouched.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import android.content.Context;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class NetworkLoggingInterceptor implements Interceptor {

    private static final String TAG = NetworkLoggingInterceptor.class.getName();
    Context applicationContext;
    public NetworkLoggingInterceptor(Context context) {
        applicationContext = context.getApplicationContext();
    }


    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        Response response = chain.proceed(request);
        // Only exactly 200 is logged, so other 2xx codes such as 201 or 204 are skipped here, and
        // so are all errors.
        if(response.code() == 200) {
            logResponse(response);
        }
            return response;
    }

    private void logResponse(Response response) {
        HttpUrl url = response.request().url();

        String base = url.host();
        // The query is shown in encoded form after a "?", and only when present.
        String endpoint = url.encodedPath() + (url.query() != null ? "?" + url.encodedQuery() : "");
        // A request without an api-version header logs version=unknown.
        String apiVersion = response.request().header("api-version") == null ? "unknown" : response.request().header("api-version");

        String logMsgFormat = "[method=%s] [base=%s] [endpoint=%s] [version=%s] [response_code=%d]";
        String logMsg = String.format(logMsgFormat, response.request().method(), base, endpoint, apiVersion, response.code());
        Timber.tag(TAG).i(logMsg);
    }



}
