/*
 * Lists the actions the fast start list screen handles: reading its navigation arguments, closing,
 * and selecting an item at a list position.
 */
package com.mivenia.android.ui.faststart.list

import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class FastStartListIntent : MviIntent {

  data class ParseArguments(val args: FastStartListFragmentArgs) : FastStartListIntent()

  object OnCloseClicked : FastStartListIntent()

  data class OnItemSelected(val selectedItem: FastStartListItem, val position: Int) : FastStartListIntent()
}
