/*
 * Turns a Retrofit Call into a suspending call: await enqueues the request and suspends until a
 * callback either resumes the coroutine with the response body or resumes it with an exception.
 */
package com.mivenia.android.lib_base_data.ext

import com.mivenia.android.lib_base_data.network.callbacks.HttpRequestInfo
import com.mivenia.android.lib_base_data.network.callbacks.XVBaseNetworkCallback
import com.mivenia.android.lib_base_data.network.exception.MaintenanceModeException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call

suspend fun <T> Call<T>.await(): T {
  return suspendCancellableCoroutine { continuation ->
    enqueue(object : XVBaseNetworkCallback<T>() {
      // The nullable response is cast to T without a check and resumed as it is, null included.
      override fun onSuccess(response: T?, httpRequestInfo: HttpRequestInfo?) {
        @Suppress("UNCHECKED_CAST")
        continuation.resume(response as T)
      }

      override fun onGeneralFailure(httpRequestInfo: HttpRequestInfo?, cause: Throwable) {
        continuation.resumeWithException(cause)
      }

      override fun onOfflineFailure(httpRequestInfo: HttpRequestInfo?, cause: Throwable) {
        continuation.resumeWithException(cause)
      }

      // Maintenance mode goes through onGeneralFailure, so the awaiting caller gets a
      // MaintenanceModeException.
      override fun onMaintenanceModeFailure(httpRequestInfo: HttpRequestInfo?) {
        onGeneralFailure(httpRequestInfo, MaintenanceModeException("Maintenance Mode"))
      }
    })
  }
}
