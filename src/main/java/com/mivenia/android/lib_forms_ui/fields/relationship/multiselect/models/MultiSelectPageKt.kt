/*
 * Extension helpers over MultiSelectPage, which maps page indexes to entry lists. They flatten
 * entries or records in ascending key order, count the pages, add entries to page 0 and remove
 * entries or skeleton placeholders.
 */
@file:JvmName("MultiSelectPageKt")

package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models

import com.mivenia.android.lib_base_data.persistence.model.table.record.Record

val MultiSelectPage.pageEntries: List<MultiSelectPageEntry>
    get() = this.values.flatten().toList()

fun MultiSelectPage.getNumberOfPages(): Int {
    return this.keys.size
}

val MultiSelectPage.records: List<Record>
    get() = this.values.flatten().toList().map { it.record }

fun MultiSelectPage.addPageEntry(multiSelectPageEntry: MultiSelectPageEntry) {
    if (this[SELECTED_PAGE_INDEX] == null) {
        this[SELECTED_PAGE_INDEX] = mutableListOf()
    }
    // Inserting at index 0 keeps the newest entry first.
    this[SELECTED_PAGE_INDEX]?.add(0, multiSelectPageEntry)
}

fun MultiSelectPage.removePageEntry(multiSelectPageEntry: MultiSelectPageEntry): Boolean {
    // Only the first page that holds an equal entry is changed, and the result is false if no page
    // holds it.
    return this.entries.find {
        it.value.contains(multiSelectPageEntry)
    }?.let {
        this[it.key]?.remove(multiSelectPageEntry) ?: false
    } ?: false
}

fun MultiSelectPage.removeSkeletonEntries() {
    this.entries.forEach { entry ->
        entry.value.removeAll { it.record.identifier == "skeleton_view_identifier" }
    }
}

private const val SELECTED_PAGE_INDEX = 0
private const val SELECTED_PAGE_POSITION_INDEX = 0
