/*
 * Results the shortcut dialog's dispatcher hands back to the view model: a possibly null list of
 * child elements, a clicked element, close completion, and a loading signal.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog

import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class ShortcutDialogResult : MviResult{

    data class ChildrenFetched(val shortcutElements: List<DashboardElement>?): ShortcutDialogResult()

    data class ItemClicked(val dashboardElement: DashboardElement): ShortcutDialogResult()

    class ClosedComplete: ShortcutDialogResult()

    class DialogLoading: ShortcutDialogResult()
}
