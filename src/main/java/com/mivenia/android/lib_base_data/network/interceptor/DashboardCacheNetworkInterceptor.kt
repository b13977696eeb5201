package com.mivenia.android.lib_base_data.network.interceptor

import java.io.IOException

import okhttp3.Interceptor
import okhttp3.Response

class DashboardCacheNetworkInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The headers are rewritten whatever the status code, error responses included.
        val response: Response = chain.proceed(request)
        val encodedPath = request.url.encodedPath
        if ("GET".equals(request.method, ignoreCase = true)) {
            if (isDashboardPath(encodedPath)) {
                // Override any server caching/pragma/vary headers
                return response.newBuilder()
                    .header("Cache-Control", "public, immutable, max-age=$MAX_AGE_SECONDS")
                    .removeHeader("Pragma")
                    .removeHeader("Vary")
                    .build()
            }
        }
        return response
    }

    companion object {
        private const val MAX_AGE_SECONDS = 2_419_200 // 28 days

        /**
         * E.g. /accounts/7/dashboards/3 matches, while /dashboards/3 and /accounts/7/widgets do
         * not.
         */
        private fun isDashboardPath(encodedPath: String): Boolean {
            return (
                encodedPath.startsWith("/accounts/") ||
                    encodedPath.startsWith("/vendor/accounts/")
                ) &&
                encodedPath.contains("/dashboards/")
        }
    }
}
