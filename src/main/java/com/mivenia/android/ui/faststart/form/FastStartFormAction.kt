/*
 * Actions the form screen sends to its dispatcher; LoadApps is the only one declared.
 */
package com.mivenia.android.ui.faststart.form

import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class FastStartFormAction : MviAction {
    object LoadApps : FastStartFormAction()

}
