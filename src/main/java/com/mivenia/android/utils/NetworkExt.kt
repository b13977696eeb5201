/*
 * Turns a Retrofit Call into a suspend function. await enqueues the call with a callback and
 * suspends until one callback method resumes the coroutine, either returning the result or
 * throwing the failure cause. Maintenance responses become a MaintenanceModeException, so every
 * failure path ends as a thrown Throwable.
 */
package com.mivenia.android.utils

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

/**
 * Call [await] on a [Call] to suspend until the request completes and return its result,
 * or throw the cause of the failure.
 */
suspend fun <T> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    enqueue(object : XVBaseNetworkCallback<T>() {
        override fun onSuccess(result: T, httpRequestInfo: HttpRequestInfo?) {
            continuation.resumeWith(Result.success(result))
        }

        override fun onGeneralFailure(httpRequestInfo: HttpRequestInfo?, cause: Throwable) {
            continuation.resumeWith(Result.failure(cause))
        }

        override fun onMaintenanceModeFailure(info: HttpRequestInfo?) {
            // Routing through onGeneralFailure gives a single resume point, so the caller catches
            // MaintenanceModeException like any other error.
            onGeneralFailure(info, MaintenanceModeException("Maintenance Mode"))
        }

        override fun onOfflineFailure(httpRequestInfo: HttpRequestInfo?, cause: Throwable) {
            // Offline failures rethrow the original cause unchanged rather than wrapping it.
            continuation.resumeWith(Result.failure(cause))
        }
    })
}
