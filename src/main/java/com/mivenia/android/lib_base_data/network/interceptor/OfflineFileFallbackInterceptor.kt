/*
 * Falls back to a file cache when the device is offline or the network call throws IOException.
 * The offline case raises its own IOException so both paths share one catch block. The cache is
 * looked up by account id and full URL string, the same keys SaveOnSuccessInterceptor writes with.
 * A miss rethrows the original exception, and a hit becomes a synthetic 200 response.
 */
package com.mivenia.android.lib_base_data.network.interceptor

import android.content.Context

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.ext.isOnline
import com.mivenia.android.lib_base_data.offline.FileResponseCache

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

class OfflineFileFallbackInterceptor(
    private val appContext: Context
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val requestUrl = request.url.toString()

        return try {
            if (appContext.isOnline) {
                chain.proceed(request)
            } else {
                // Carries no message, and is what gets rethrown if the cache misses.
                throw IOException()
            }
        } catch (e: IOException) {
            // Any failure getting the account id yields null, so the lookup still runs.
            val accountId =
                runCatching { SessionCoordinatorManager.instance.getAccountId() }
                    .getOrNull()

            val cachedResponseData = FileResponseCache.read(
                context = appContext,
                xvServerId = accountId,
                url = requestUrl
            )

            if (cachedResponseData == null) {
                Timber.w("No file cache hit for: $requestUrl")
                throw e // rethrow original
            }

            Timber.i("Serving from file cache: $requestUrl")
            buildDiskResponse(
                initiatingRequest = request,
                contentType = cachedResponseData.first,
                cachedBytes = cachedResponseData.second
            )
        }
    }

    private fun buildDiskResponse(
        initiatingRequest: Request,
        contentType: String?,
        cachedBytes: ByteArray
    ): Response {
        val body = cachedBytes.toResponseBody(contentType?.toMediaTypeOrNull())
        // Status is 200 whatever the stored response had; the X-Offline-File header lets callers
        // tell it came from disk.
        return Response.Builder()
            .request(initiatingRequest)
            .protocol(Protocol.HTTP_1_1)
            .code(200)
            .message("OK (disk)")
            .body(body)
            .addHeader("X-Offline-File", "true")
            .build()
    }
}
