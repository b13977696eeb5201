/*
 * Carries the result of fetching apps back into the MVI flow, and the list may be null.
 */
package com.mivenia.android.ui.faststart.form

import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class FastStartFormResult : MviResult {
    data class OnAppsFetched(val apps: List<App>?) : FastStartFormResult()
}
