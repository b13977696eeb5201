/*
 * Results the location screen's processing emits to update state: the fetched app list, which may
 * be null, or the outcome of form creation.
 */
package com.mivenia.android.ui.faststart.location

import com.mivenia.android.lib_base_data.persistence.model.App
import com.mivenia.android.lib_base_ui.mvi.MviResult

sealed class FastChooseLocationResult : MviResult {

    data class OnAppsFetched(
        val apps: List<App>?
    ): FastChooseLocationResult()

    /**
     * error defaults to null, so a success result can omit it.
     */
    data class OnCreateFormComplete(
        val isSuccess: Boolean,
        val appId: Long,
        val dashboardId: Long,
        val dashboardName: String,
        val error: String? = null
    ): FastChooseLocationResult()
}
