/*
 * Outcomes the entity selection dispatcher reports to its view model, which turns each one into a
 * new view state.
 */
package com.mivenia.android.ui.navigation.sandbox.entitySelection

import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class SandboxEntitySelectionResult : MviResult {
    object EntitiesLoading : SandboxEntitySelectionResult()
    /**
     * The view model shows an empty list when this list is null, and it does not read the search
     * flag.
     */
    data class EntitiesLoaded(val sandboxAccountEntities: List<SandboxEntitySelectionRecyclerItem>?,
                              val isSearchResult: Boolean) : SandboxEntitySelectionResult()

    data class IntentFailure(val errorMessage: String) : SandboxEntitySelectionResult()
    object SandboxLoginSucces : SandboxEntitySelectionResult()

    data class AbandonSandboxFailure(val errorMessage: String) : SandboxEntitySelectionResult()
}
