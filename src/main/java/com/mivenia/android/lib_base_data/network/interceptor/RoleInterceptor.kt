/*
 * Appends the session's assumed role id as an assumeRoleId query parameter to every request except
 * those under /oauth/ or /vendor/oauth/. The role id is read on each call, so a change takes
 * effect from the next request.
 */
package com.mivenia.android.lib_base_data.network.interceptor

import android.content.Context

import com.mivenia.android.lib_base_data.auth.SessionCoordinatorManager

import java.io.IOException

import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor for adding assume role id query parameter to api requests
 */
class RoleInterceptor(
    private val applicationContext: Context
) : Interceptor {

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val sessionManager = SessionCoordinatorManager.instance
        val request = chain.request()
        val url = request.url
        val urlPath = url.encodedPath

        // Prefix match, so /oauth/token is skipped but /accounts/oauth/x still gets the parameter.
        return if (urlPath.startsWith("/oauth/") || urlPath.startsWith("/vendor/oauth/")) {
            chain.proceed(request)
        } else {
            val assumedRoleId = sessionManager.userCoordinator.assumedRoleId

            // -1 means no role is assumed
            if (assumedRoleId != -1L) {
                chain.proceed(
                    getRequestWithAssumedRole(
                        url = url,
                        assumedRoleId = assumedRoleId,
                        request = request
                    )
                )
            } else {
                chain.proceed(request)
            }
        }
    }

    private fun getRequestWithAssumedRole(
        url: HttpUrl,
        assumedRoleId: Long,
        request: Request
    ): Request {
        // addQueryParameter appends, e.g. /items?page=2 with role 42 becomes
        // /items?page=2&assumeRoleId=42; an assumeRoleId already in the URL is not replaced.
        val newUrl = url.newBuilder()
            .addQueryParameter(
                "assumeRoleId",
                assumedRoleId.toString()
            ).build()
        val newRequest = request.newBuilder()
            .url(newUrl)
        return newRequest.build()
    }
}
