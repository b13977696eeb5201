/*
 * Stand-in for the performance monitoring SDK's OkHttp wrapper: the only served version's
 * dependency graph cannot be resolved here, and it needs Google services. Sends the calls as
 * given; the timing it would report is left out.
 */
package com.google.firebase.perf.network;

import okhttp3.Call;
import okhttp3.Callback;

public final class FirebasePerfOkHttpClient {

    private FirebasePerfOkHttpClient() {
    }

    public static void enqueue(Call call, Callback callback) {
        call.enqueue(callback);
    }
}
