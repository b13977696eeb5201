/*
 * Turns an OkHttp Call into a suspending call. It enqueues through the Firebase Performance
 * wrapper so the request is traced, and resumes through the callback, which is also registered for
 * coroutine cancellation.
 */
package com.mivenia.android.lib_base_data.sea.data.repository

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Response

/**
 * suspending version of enqueue
 */
suspend inline fun Call.await(): Response =
    suspendCancellableCoroutine { continuation ->
        val callback = ContinuationCallback(this, continuation)
        FirebasePerfOkHttpClient.enqueue(this, callback)
        continuation.invokeOnCancellation(callback)
    }
