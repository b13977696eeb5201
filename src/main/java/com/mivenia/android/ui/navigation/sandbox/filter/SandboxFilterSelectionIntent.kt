/*
 * Lists the intents this screen's MVI flow accepts. LoadApps is the only one.
 */
package com.mivenia.android.ui.navigation.sandbox.filter

import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class SandboxFilterSelectionIntent : MviIntent {

    object LoadApps : SandboxFilterSelectionIntent()
}
