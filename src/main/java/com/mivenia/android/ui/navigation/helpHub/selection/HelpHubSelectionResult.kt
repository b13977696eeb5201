/*
 * Result type for the selection screen; it has no subclasses.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class HelpHubSelectionResult : MviResult
