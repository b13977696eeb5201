/*
 * Holds the parcelable MVI state of a multi-select relationship field: loading flags, a pair of
 * record pages, toggle mode, search query and error. Getters derive, per page, the entries to show
 * and whether a search-result alert applies, where records.first is the target page and
 * records.second the join page.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import android.os.Parcelable

import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPage
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.RecordsPair
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.pageEntries
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.records

import kotlinx.android.parcel.Parcelize

@Parcelize
data class MultiSelectViewState(
    val areTargetRecordsLoading: Boolean = false,
    val areJoinRecordsLoading: Boolean = false,

    val areTargetRecordsLoaded: Boolean = false,
    val arejoinRecordsLoaded: Boolean = false,

    val baseSelectedRecordsCountPreview: Long = 0,

    val records: RecordsPair = RecordsPair(MultiSelectPage(), MultiSelectPage()),

    val isToggleViewState: Boolean = false,

    val currentSearchQuery: String = "",

    val error: Throwable? = null

) : MviViewState, Parcelable {

    /**
     * True only when both the target and the join loaded flags are set.
     */
    val areAllRecordsLoaded get() = areTargetRecordsLoaded && arejoinRecordsLoaded

    val joinPageEntriesToAdd
        get() = getRecordPageEntriesToShow().second

    val targetPageEntriesToAdd
        get() = getRecordPageEntriesToShow().first

    /**
     * Computes both lists on each property access, target first and join second, even though each
     * getter reads only one of them.
     */
    private fun getRecordPageEntriesToShow() = Pair(
        getRecordPageEntriesToShow(true),
        getRecordPageEntriesToShow(false)
    )

    private fun getSearchResultAlertVisibility() = Pair(
        getSearchResultAlertVisibility(true),
        getSearchResultAlertVisibility(false)
    )

    val joinSearchResultAlertVisibility
        get() = getSearchResultAlertVisibility().second

    val targetSearchResultAlertVisibility
        get() = getSearchResultAlertVisibility().first

    private fun getRecordPageEntriesToShow(
        isTarget: Boolean = true
    ): List<MultiSelectPageEntry>? {
        // Pairs the chosen page with its own loaded flag, so target and join are judged
        // independently.
        val (page, recordsLoaded) = if (isTarget) records.first to areTargetRecordsLoaded
        else records.second to arejoinRecordsLoaded
        return when {
            page.records.isNotEmpty() -> page.pageEntries.toList()
            // Null only when the page is empty, the query is blank, loading hasn't finished and
            // toggle mode is off; the default state gives null.
            currentSearchQuery.isBlank() && !recordsLoaded && !isToggleViewState -> null
            else -> emptyList()
        }
    }

    private fun getSearchResultAlertVisibility(
        isTarget: Boolean = true
    ): Boolean? {
        val page = if (isTarget) records.first else records.second
        // False whenever the page has records, true if it is empty under a non-blank query,
        // otherwise null.
        return when {
            page.records.isNotEmpty() -> false
            currentSearchQuery.isNotBlank() -> true
            else -> null
        }
    }

}
