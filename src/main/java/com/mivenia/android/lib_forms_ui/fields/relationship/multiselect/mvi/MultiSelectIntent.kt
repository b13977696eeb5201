/*
 * Defines the inputs that a multi-select relationship screen sends into its MVI flow. There are
 * three load requests, each carrying the query data, and one selection of a page entry tagged with
 * an integer kind.
 */
package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_ui.mvi.MviIntent
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi.MultiSelectIntentType.IntentType

sealed class MultiSelectIntent : MviIntent {

    /**
     * Each subclass overrides the shared property as its own constructor val, so data-class
     * equality, copy and toString include the query data.
     */
    sealed class LoadIntent(open val multiSelectApiData: MultiSelectApiData) : MultiSelectIntent() {

        data class LoadMultiSelectRecords(override val multiSelectApiData: MultiSelectApiData) : LoadIntent(multiSelectApiData)

        data class SearchMultiSelectRecords(override val multiSelectApiData: MultiSelectApiData) : LoadIntent(multiSelectApiData)

        data class RefreshMultiSelectRecords(override val multiSelectApiData: MultiSelectApiData) : LoadIntent(multiSelectApiData)
    }

    /**
     * The annotation makes lint flag any recordType outside the MultiSelectIntentType constants,
     * such as 7.
     */
    data class SelectRecord(
        @IntentType
        val recordType: Int,
        val selectedMultiSelectPageEntry: MultiSelectPageEntry
    ) : MultiSelectIntent()
}
