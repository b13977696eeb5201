/*
 * Picks a transaction chunk size from the processor count and the app's memory class.
 */
package com.mivenia.android.lib_base_data.network.data

import android.app.ActivityManager
import android.content.Context
import kotlin.math.max
import kotlin.math.min

private const val DEFAULT_TXN_CHUNK = 32

internal fun calculateTxnChunk(context: Context): Int {
    return try {
        @Suppress("MagicNumber")
        val cpuCount = Runtime.getRuntime().availableProcessors()
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val memoryClass = activityManager.memoryClass
        // For example, 8 processors with memoryClass 4000 give 128, 4 processors with 2000 give
        // 64, and anything lower gives 32.
        val preciseTxnChunk = when {
            cpuCount >= 8 && memoryClass >= 4000 -> 128
            cpuCount >= 4 && memoryClass >= 2000 -> 64
            else -> DEFAULT_TXN_CHUNK
        }
        max(16, min(preciseTxnChunk, 256))
    } catch (e: Throwable) {
        // Any failure, such as a missing ActivityManager, falls back to 32.
        DEFAULT_TXN_CHUNK
    }
}
