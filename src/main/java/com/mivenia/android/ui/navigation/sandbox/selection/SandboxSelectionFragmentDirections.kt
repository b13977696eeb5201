/*
 * Builds the navigation action from sandbox selection to user selection, turning the sandbox id
 * and title into a Bundle under the keys accountId and accountName. The destination must read
 * these exact keys. The class cannot be instantiated, so callers use only the companion factory.
 */
package com.mivenia.android.ui.navigation.sandbox.selection

import android.os.Bundle
import androidx.navigation.NavDirections
import com.mivenia.android.R

class SandboxSelectionFragmentDirections private constructor() {
    private data class ActionSandboxSelectionFragmentToSandboxUserSelectionFragment(
        val accountId: Long,
        val accountName: String
    ) : NavDirections {
        override fun getActionId() = R.id.action_sandboxSelectionFragment_to_sandboxUserSelectionFragment

        /**
         * The Long and String are stored under the keys the destination reads.
         */
        override fun getArguments() = Bundle().apply {
            putLong("accountId", this@ActionSandboxSelectionFragmentToSandboxUserSelectionFragment.accountId)
            putString("accountName", this@ActionSandboxSelectionFragmentToSandboxUserSelectionFragment.accountName)
        }
    }

    companion object {
        fun actionSandboxSelectionFragmentToSandboxUserSelectionFragment(
            accountId: Long,
            accountName: String
        ): NavDirections = ActionSandboxSelectionFragmentToSandboxUserSelectionFragment(accountId, accountName)
    }
}
