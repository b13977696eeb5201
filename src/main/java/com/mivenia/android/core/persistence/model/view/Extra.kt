/*
 * Turns a sort-order list into ViewExtras JSON using Gson.
 */
package com.mivenia.android.core.persistence.model.view

import com.google.gson.Gson

fun toViewExtrasJson(localSortOrder: List<Long>): String {
  return Gson().toJson(
    ViewExtras(
      sortOrder = localSortOrder
    )
  )
}
