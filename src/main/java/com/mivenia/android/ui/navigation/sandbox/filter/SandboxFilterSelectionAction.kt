/*
 * Defines the actions for the filter screen; its one action asks to load apps.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class SandboxFilterSelectionAction : MviAction {

    object LoadApps : SandboxFilterSelectionAction()
}
