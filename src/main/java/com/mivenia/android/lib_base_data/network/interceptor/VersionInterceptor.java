/*
 * Stamps outgoing requests with the API version held by the session's auth coordinator and reacts
 * once to a version-mismatch status. On that status, if the refresh token is still valid, it
 * refreshes the access token and resends the request, rebuilt so that it carries whatever version
 * the coordinator holds after the refresh. If the refresh token is not valid, it logs an analytics
 * event and throws a user-recoverable auth exception carrying the mismatch response.
 */
package com.mivenia.android.lib_base_data.network.interceptor;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.mivenia.android.lib_analytics.firebase.AuthenticationAnalytics;
import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager;
import com.mivenia.android.lib_base_data.network.ResponseStatus;
import com.mivenia.android.lib_base_data.network.exception.auth.XVUserRecoverableAuthException;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class VersionInterceptor implements Interceptor {

    protected static String TAG = "VersionInterceptor";

    Context applicationContext;

    public VersionInterceptor(Context context) {
        this.applicationContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        SessionCoordinatorManager manager = SessionCoordinatorManager.instance;

        Request originalRequest = chain.request();
        Response originalResponse = chain.proceed(rebuildRequestWithVersion(originalRequest));

        if (originalResponse.code() == ResponseStatus.VERSION_MISMATCH_CODE) { // Gone
            Timber.tag(TAG).i("Encountered version mismatch...");

            // Closing the first response's body releases it before chain.proceed is called a
            // second time, which OkHttp requires for a repeated proceed.
            originalResponse.body().close();

            if (manager.getAuthCoordinator().refreshTokenValid())
            {
                manager.getAuthCoordinator().refreshAccessToken();

                // Only one retry is made; this second response is returned whatever its status.
                originalResponse = chain.proceed(rebuildRequestWithVersion(originalRequest));
            }
            else
            {
                // Logged with an empty Bundle, so the event carries no parameters.
                FirebaseAnalytics.getInstance(applicationContext).logEvent(AuthenticationAnalytics.REFRESH_TOKEN_EXPIRATION.getAnalyticsKey(), new Bundle());

                throw new XVUserRecoverableAuthException(originalResponse, "Refresh token expired, ask user to logout again. Version.");
            }
        }

        return originalResponse;
    }

    protected Request rebuildRequestWithVersion(Request request) {
        // Read from the coordinator on every call, so the retry after refreshAccessToken sends any
        // value the refresh left there.
        String apiVersion = SessionCoordinatorManager.instance.getAuthCoordinator().getApiVersion();

        List<String> ignoredPaths = new ArrayList<String>() {};

        String path = request.url().encodedPath();

        // A path ending with any entry of ignoredPaths is sent on without the header.
        for (String ignoredPath : ignoredPaths) {
            if (path.endsWith(ignoredPath)) {
                return request;
            }
        }

        // A null version leaves the request as it was; header() replaces rather than adds to any
        // existing api-version value.
        if (apiVersion != null) {
            Request.Builder builder = request.newBuilder()
                    .url(request.url())
                    .header("api-version", apiVersion)
                    .method(request.method(), request.body());

            return builder.build();
        }
        else {
            return request;
        }
    }
}
