package com.mivenia.android.utils.ext

/**
 * Puts [new] in the place of the first element equal to [old]; the list is unchanged when there
 * is none.
 */
fun <T> MutableList<T>.replace(old: T, new: T): MutableList<T> {
    val index = indexOf(old)
    if (index >= 0) {
        this[index] = new
    }
    return this
}
