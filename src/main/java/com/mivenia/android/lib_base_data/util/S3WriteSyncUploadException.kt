/*
 * Wraps an upload failure as its cause under a distinct exception type.
 */
package com.mivenia.android.lib_base_data.util

class S3WriteSyncUploadException(exception: Exception) : Exception(exception)
