@file:JvmName("ContentResolverExtKt")

package com.mivenia.android.utils.ext

import android.content.ContentResolver
import android.net.Uri
import android.provider.OpenableColumns

/**
 * [ContentResolver] extension function to retrieve the file name of a resource.
 *
 * @param fileUri The location of the resource.
 */
fun ContentResolver.getFileName(fileUri: Uri): String {
    // Stays empty when the provider returns no cursor, no row or no display-name column.
    var name = ""
    // A null projection requests all columns.
    val returnCursor = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        try {
            val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (returnCursor.moveToFirst() && nameIndex >= 0) {
                name = returnCursor.getString(nameIndex)
            }
        } finally {
            returnCursor.close()
        }
    }

    return name
}
