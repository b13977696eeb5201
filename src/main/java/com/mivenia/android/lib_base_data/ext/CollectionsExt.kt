/*
 * Extension helpers that map collections or check them for repeats. Depending on the helper, they
 * drop null results, skip repeated elements or keep only results found in an allowed list. Repeats
 * and matches are found by using each element's toString text or hash code as a key in a HashMap.
 */
package com.mivenia.android.lib_base_data.ext

import java.util.Locale

fun <T, R> Array<T>.mapIfNotNull(transform: (T) -> R?): List<R> {
    val destination = ArrayList<R>()
    for (element in this) {
        transform(element)?.let { destination += it }
    }
    return destination
}

/**
 * Only the first element for each toString text is transformed. The index still counts every
 * element, so transform gets the original position: for [a, b, a, c] it is called with indices 0,
 * 1 and 3.
 */
fun <T, R> Iterable<T>.mapIndexedUnique(transform: (index: Int, T) -> R): List<R> {
    val destination = ArrayList<R>()
    val uniqueHasSet = HashMap<String, Any>()
    var index = 0
    var item: Any
    for (t in this) {
        item = t.toString()
        if (!uniqueHasSet.containsKey(item)) {
            destination += transform(index, t)
        }
        uniqueHasSet[item] = Any()
        index++
    }
    return destination
}

/**
 * A transformed result is kept only if its toString text equals one of the mappable strings. Array
 * order is kept, and repeated results are not removed.
 */
fun <T, R> Array<T>.mapIfContains(transform: (T) -> R, mappable: List<String>): List<R> {
    val destination = ArrayList<R>()
    val distinct =
            HashMap<String, Any>().apply { mappable.forEach { this@apply[it] = Any() } }
    for (element in this) {
        val result = transform(element)
        if (distinct[result.toString()] != null) {
            destination += result
        }
    }
    return destination
}

/**
 * Compares hashCode values only and returns at the first repeated hash, so two elements with the
 * same hash count as duplicates.
 */
fun <T> List<T>.hasDuplicates(): Boolean {
    val uniqueHasMap = HashMap<Int, Any>()
    var item: Int
    for (t in this) {
        item = t.hashCode()
        if (uniqueHasMap.containsKey(item)) {
            return true
        }
        uniqueHasMap[item] = Any()
    }
    return false
}

/**
 * Lowercases with the default locale before comparing, so "Apple" and "APPLE" count as duplicates.
 */
fun <T> List<T>.hasDuplicatesFromToStringCaseInsensitive(): Boolean {
    val uniqueHasMap = HashMap<String, Any>()
    var item: String
    for (t in this) {
        item = t.toString().lowercase(Locale.getDefault())
        if (uniqueHasMap.containsKey(item)) {
            return true
        }
        uniqueHasMap[item] = Any()
    }
    return false
}
