@file:JvmName("AnyExtKt")

package com.mivenia.android.utils.ext

/**
 * [Any] extension function to determine the current tag for logging purposes.
 *
 * @return Name of the called from class.
 */
fun Any.tag(): String {
    // This is the simple name only, so same-named classes in different packages share a tag.
    return this.javaClass.simpleName
}
