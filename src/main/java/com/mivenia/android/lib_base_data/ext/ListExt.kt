/*
 * Small stand-alone helpers for lists that share no state: dropping nulls, replacing blank
 * strings, adding elements under conditions, comparing string lists regardless of order,
 * flattening nullable lists and converting a list to a typed array.
 */
package com.mivenia.android.lib_base_data.ext

inline fun <reified T> List<T?>.listNotNull(): List<T> {
  return this.filterNotNull()
}

fun List<String>.substituteBlanks(substitute: String): List<String> {
  val mapped = ArrayList<String>(this.size)
  // The result of map is not used; each add fills mapped. For example, ["a", " "] with "-" gives
  // ["a", "-"].
  this.map { mapped.add(if (it.isBlank()) substitute else it) }
  return mapped
}

/**
 * Returns null when the receiver list itself is null, otherwise the result of add.
 */
fun <T> MutableList<T>?.addToListIfNotNull(
  element: T
): Boolean? {
  if (this != null) {
    return this.add(element)
  } else {
    return null
  }
}

fun <T> MutableList<T>.addToListIfItemNotNull(
  item: T?
): Boolean? {
  if (item != null) {
    return this.add(item)
  } else {
    return null
  }
}

fun <T> MutableList<T>.addAll(
  index: Int, items: List<T>, predicate: (T) -> Boolean
) {
  // Each accepted item is inserted at the same index, so they end up reversed: adding [a, b] at 0
  // into [x] gives [b, a, x].
  items.forEach { if (predicate(it)) add(index, it) }
}

fun <T> MutableList<T>.addToListIfNotPresent(
  list: List<T>?
) {
  // Only the receiver is checked, so repeats inside list are all added.
  list?.filter {
    !this.contains(it)
  }?.let {
    addAll(it)
  }
}

fun <T> MutableList<T>.addToFirstListIfNotPresentInSecondList(
  secondList: List<T>,
  elementToAdd: T
): Boolean {
  return if (secondList.none { it == elementToAdd }) {
    this.add(elementToAdd)
  } else {
    false
  }
}

/**
 * Sizes must match, then sorted copies are compared, so ["b", "a"] equals ["a", "b"] and neither
 * list is reordered.
 */
fun List<String>.equalLists(comparisonList: List<String>): Boolean {
  val listWithNullElements = this.size != comparisonList.size
  if (listWithNullElements)
    return false
  val sourceList = this.toMutableList()
  val argumentList = comparisonList.toMutableList()
  sourceList.sort()
  argumentList.sort()

  return sourceList == argumentList
}

fun <T> getFlattenedList(vararg lists: List<T>?): List<T> {
  // Null and empty lists are dropped before flattening.
  return lists.map { if (it.isNullOrEmpty()) null else it }.listNotNull().flatten()
}

inline fun <reified T> toArray(list: List<*>) : Array<T> {
  @Suppress("UNCHECKED_CAST")
  return (list as List<T>).toTypedArray()
}
