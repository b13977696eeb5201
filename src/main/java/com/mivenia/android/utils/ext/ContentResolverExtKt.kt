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
    // Stays empty when the provider returns no cursor.
    var name = ""
    // A null projection requests all columns.
    val returnCursor = this.query(fileUri, null, null, null, null)
    if (returnCursor != null) {
        val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
        returnCursor.moveToFirst()
        name = returnCursor.getString(nameIndex)
        returnCursor.close()
    }

    return name
}
