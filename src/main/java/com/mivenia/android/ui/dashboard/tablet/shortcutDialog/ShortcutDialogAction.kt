/*
 * Lists the actions the shortcut dialog can emit into its MVI flow: loading shortcuts for an
 * element, clicking an element, and closing.
 */
package com.mivenia.android.ui.dashboard.tablet.shortcutDialog

import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class ShortcutDialogAction : MviAction {
    data class LoadShortcuts(val dashboardElement: DashboardElement) : ShortcutDialogAction()
    data class ItemClicked(val dashboardElement: DashboardElement) : ShortcutDialogAction()
    /**
     * Close is a plain class, not a data class, so two Close instances never compare equal.
     */
    class Close : ShortcutDialogAction()
}
