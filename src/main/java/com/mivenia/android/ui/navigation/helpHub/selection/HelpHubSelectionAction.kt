/*
 * Sealed base type for help hub selection actions, typed as MviAction.
 */
package com.mivenia.android.ui.navigation.helpHub.selection

import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class HelpHubSelectionAction: MviAction
