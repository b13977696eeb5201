/*
 * Defines a closed set of MviIntent objects: load sandboxes, load users, or enter as a limited
 * user.
 */
package com.mivenia.android.ui.navigation.sandbox

import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class SandboxSelectionIntent : MviIntent {

    object LoadSandboxes : SandboxSelectionIntent()

    object EnterAsLimitedUser : SandboxSelectionIntent()

    object LoadUsers : SandboxSelectionIntent()

}
