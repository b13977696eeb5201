/*
 * Stores a list of Long sort-order values as JSON, wrapped in ViewExtras, on a Record or a
 * ViewExtra, and reads it back from a Record.
 */
package com.mivenia.android.lib_base_data.ext

import com.google.gson.Gson
import com.mivenia.android.core.persistence.model.view.ViewExtras
import com.mivenia.android.lib_base_data.persistence.model.table.record.Record
import com.mivenia.android.lib_base_data.persistence.model.view.ViewExtra

fun Record.setViewExtraFromList(localSortOrder: List<Long>) {
  val viewExtra = ViewExtras(localSortOrder)
  this.viewExtra = Gson().toJson(viewExtra)
}

fun ViewExtra.setViewExtraFromList(localSortOrder: List<Long>) {
  val viewExtra = ViewExtras(localSortOrder)
  viewExtraJson = Gson().toJson(viewExtra)
}

/**
 * Returns null without parsing when no JSON is stored; otherwise Gson rebuilds ViewExtras from it.
 */
fun Record.getViewExtraFromString(): ViewExtras? {
  return if (this.viewExtra == null)
    null
  else {
    Gson().fromJson(this.viewExtra, ViewExtras::class.java)
  }
}
