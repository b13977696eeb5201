/*
 * Holds an optional sort order list, null by default.
 */
package com.mivenia.android.core.persistence.model.view

data class ViewExtras(
  val sortOrder: List<Long>? = null
)
