/*
 * Buffers the full body of each successful GET response whose URL does not contain /oauth. It
 * stores that body with its media type in FileResponseCache, keyed by account id and URL, and
 * hands back a response rebuilt over the same bytes. Errors while saving are only logged, so a
 * failed write still returns the response.
 */
package com.mivenia.android.lib_base_data.network.interceptor

import android.content.Context

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager
import com.mivenia.android.lib_base_data.offline.FileResponseCache

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

import timber.log.Timber

/**
 * Saves successful GET responses to the file response cache by URL.
 */
class SaveOnSuccessInterceptor(
    private val appContext: Context
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val response: Response = chain.proceed(request)

        if (!request.method.equals("GET", ignoreCase = true) || !response.isSuccessful) {
            return response
        }

        val conditions = arrayOf(
            "/oauth"
        )
        val requestUrl = request.url.toString()
        // Substring match on the whole URL, so /oauth anywhere, query string included, skips
        // saving.
        if (conditions.any { requestUrl.contains(it) }) return response

        // Buffer response
        val body = response.body
        if (body != null) {
            val source = body.source()
            // Pulls the entire body into memory; clone copies the buffer so reading it leaves the
            // source's bytes in place.
            source.request(Long.MAX_VALUE)
            val bytes = source.buffer.clone().readByteArray()
            val contentType = body.contentType()

            runCatching {
                val accountId =
                    runCatching { SessionCoordinatorManager.instance.getAccountId() }
                        .getOrNull()
                FileResponseCache.write(
                    context = appContext,
                    xvServerId = accountId,
                    url = requestUrl,
                    mediaType = contentType?.toString(),
                    bodyBytes = bytes
                )
                Timber.d("Saved response to file cache: $requestUrl")
            }.onFailure { e ->
                Timber.w(e, "Failed saving response: $requestUrl")
            }

            // The body is rebuilt from the same bytes with the original content type.
            val newBody = bytes.toResponseBody(contentType)
            return response.newBuilder().body(newBody).build()
        }

        return response
    }
}
