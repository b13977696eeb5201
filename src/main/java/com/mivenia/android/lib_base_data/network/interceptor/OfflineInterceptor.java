/*
 * Routes GET requests under /accounts/ or /xvia/accounts/ through the OkHttp cache so they can
 * still be answered without a connection. intercept chooses the path. Other requests pass straight
 * through. With no connectivity the request goes directly to tryFetchingFromCache. Otherwise a
 * fresh network fetch is forced, and it falls back to the cache when the host cannot be reached or
 * the call times out or is interrupted. Answers taken from the cache carry an Xvia-Came-From-Cache
 * response header.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import android.content.Context;

import com.mivenia.android.lib_base_data.ext.ContextExtKt;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.UnknownHostException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class OfflineInterceptor implements Interceptor {

    final String TAG = OfflineInterceptor.class.getName();

    Context applicationContext;

    public OfflineInterceptor(Context context) {
        // Holds the application context rather than the one passed in, so no Activity or other
        // short-lived context is retained by the interceptor.
        this.applicationContext = context.getApplicationContext();
    }

    private Response tryFetchingFromCache(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();
        Timber.tag(TAG).d("We seem to be offline, requesting from cache: " + url.toString());

        // max-stale of 315360000 seconds (3650 days) accepts a stored copy however old, and
        // only-if-cached forbids the network; with nothing stored, OkHttp answers 504 instead.
        Request offlineRequest = request.newBuilder()
                .header("Cache-Control", "public, only-if-cached, max-stale=315360000")
                .build();

        Response response = chain.proceed(offlineRequest);

        // The marker header is added to whatever came back, including a 504 cache miss.
        return response.newBuilder()
                .addHeader("Xvia-Came-From-Cache", Boolean.TRUE.toString())
                .build();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = request.url();

        // Only GET requests to the accounts endpoints are served from the cache.
        if ((url.encodedPath().startsWith("/accounts/") ||
            url.encodedPath().startsWith("/xvia/accounts/")) && request.method().toUpperCase().equals("GET")) {

        } else {
            Timber.tag(TAG).d("Not a request we should try to pull from the cache: " + url.toString());

            return chain.proceed(request);
        }


        if (!ContextExtKt.isNetworkConnected(this.applicationContext)) {
            return tryFetchingFromCache(chain);
        }

        // max-age=0 makes OkHttp go to the server rather than serve a stored copy, while a
        // cacheable reply can still be stored for later offline use.
        Request onlineRequest = request.newBuilder()
                .header("Cache-Control", "public, max-age=0")
                .build();
        Response response;
        // Only unknown-host, refused-connection and timeout or interrupt failures fall back to the
        // cache; any other IOException propagates to the caller.
        try {
            response = chain.proceed(onlineRequest);
        } catch (UnknownHostException | ConnectException | InterruptedIOException e) {
            response = tryFetchingFromCache(chain);
        }

        // Both flags can be true at once when a cached copy was revalidated with the server.
        Timber.tag(TAG).d("OkHttp from Cache? " + (response.cacheResponse() != null) + " (" + request.url().toString() + ")");
        Timber.tag(TAG).d("OkHttp from Network? " + (response.networkResponse() != null) + " (" + request.url().toString() + ")");

        return response;
    }
}
