package com.mivenia.android.utils.ext

/**
 * Returns this text, or [substitute] when it is null, empty or only whitespace.
 */
fun String?.substituteForNullOrBlank(substitute: String): String =
    if (this.isNullOrBlank()) substitute else this
