/*
 * Outcomes reported back to the selection view model: a possibly null loaded account list, a
 * successful sandbox login, or a failure with a message.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import com.mivenia.android.lib_base_data.persistence.model.user.XVAccount
import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class SandboxSelectionResult : MviResult
{
    data class SandboxLoaded(val sandboxes: List<XVAccount>?) : SandboxSelectionResult()

    object SandboxLoginSucces : SandboxSelectionResult()

    data class IntentFailure(val errorMessage: String) : SandboxSelectionResult()
}
