/*
 * Exception recorded to Crashlytics for an offline offload, optionally wrapping a cause.
 */
package com.mivenia.android.lib_base_data.util

class OfflineOffloadException(e: Exception? = null) : Exception(e)
