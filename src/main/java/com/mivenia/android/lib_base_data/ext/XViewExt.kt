/*
 * Derived checks and labels for an XView: display names built from the create form's logical table
 * name, comparisons of the assigned create and view/edit form ids, grid and aggregate tests, and
 * whether adding records should be hidden.
 */
package com.mivenia.android.lib_base_data.ext

import com.mivenia.android.lib_base_data.persistence.model.Permissions
import com.mivenia.android.lib_base_data.persistence.model.view.XView

val XView.shouldDisplayAsAggregateView : Boolean
  get() {
    return !isPivot && isAggregateView
  }

/**
 * A name ending in "es" is kept, another ending in "s" gets "es", and any other name gets "s". For
 * example, "Bus" becomes "Buses" and "Task" becomes "Tasks". With no name, the result is
 * "Records".
 */
fun XView.getLogicalTableNamePlural() : String {
  return assignedForms?.create?.logicalTableName?.let {
    return if (it[it.length - 1] == 's') {
      if (it.length > 1 && it.substring(it.length - 2) == "es") {
        it
      } else
        it + "es"
    } else {
      it + "s"
    }
  } ?: "Records"
}

fun XView.getLogicalTableName() : String {
  return assignedForms?.create?.logicalTableName ?: "Records"
}

val XView.hasCreateAndViewEditAssignedForms : Boolean
  get() {
    return this.assignedForms.create != null && this.assignedForms.viewEdit != null
  }

fun XView.isAssignedEditFormDefaultForm() : Boolean {
  return this.assignedForms.assignedCreateFormId != null && this.assignedForms.assignedViewEditFormId != null && this.assignedForms.assignedCreateFormId == this.assignedForms.assignedViewEditFormId
}

fun XView.isEditFormUnique() : Boolean {
  return this.assignedForms.assignedViewEditFormId != null && this.assignedForms.assignedViewEditFormId != this.assignedForms.assignedCreateFormId
}

fun XView.isNonAggregateGrid() : Boolean {
  return this.isGrid && !this.isAggregateView
}

fun getShouldHideAddRecord(xView: XView?) : Boolean {
  // Hiding needs both no admin action per Permissions.hasAdminAction and a HIDE_ADD_RECORD
  // preference; a null view or null preferences give false.
  return !Permissions.hasAdminAction(xView?.actions) && xView?.preferences?.map { it.preference }?.contains("HIDE_ADD_RECORD") == true
}
