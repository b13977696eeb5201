package com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.mvi

import com.mivenia.android.lib_base_data.persistence.model.multiselect.MultiSelectApiData
import com.mivenia.android.lib_base_ui.mvi.MviAction
import com.mivenia.android.lib_forms_ui.fields.relationship.multiselect.models.MultiSelectPageEntry

/**
 * Multi-Select Fragment actions
 */
sealed class MultiSelectAction : MviAction{

    /**
     * Load, refresh and search all carry the same MultiSelectApiData. A handler can therefore
     * match LoadAction once and read multiSelectApiData without telling the three apart. Each
     * subclass overrides it, so the base and subclass properties hold the same value.
     */
    sealed class LoadAction(open val multiSelectApiData: MultiSelectApiData): MultiSelectAction(){
        /**
         * Action is used to load multi-select records
         */
        data class LoadMultiSelectRecords(override val multiSelectApiData: MultiSelectApiData): LoadAction(multiSelectApiData)

        /**
         * Action is used to request a refresh for multi-select records
         */
        data class RefreshMultiSelectRecords(override val multiSelectApiData: MultiSelectApiData): LoadAction(multiSelectApiData)

        /**
         * Action is used to search multi-select records
         */
        data class SearchMultiSelectRecords(override val multiSelectApiData: MultiSelectApiData): LoadAction(multiSelectApiData)

    }

    /**
     * Action is used to toggle a multi-select record
     */
    data class ToggleRecord(val recordType: Int,
                            val selectedMultiSelectPageEntry: MultiSelectPageEntry): MultiSelectAction()
}
