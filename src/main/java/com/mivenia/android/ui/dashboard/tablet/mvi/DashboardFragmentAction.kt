/*
 * Sealed MVI action hierarchy for the tablet dashboard; its one action carries a DashboardApiData
 * payload.
 */
package com.mivenia.android.ui.dashboard.tablet.mvi

import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardApiData
import com.mivenia.android.lib_base_ui.mvi.MviAction

sealed class DashboardFragmentAction : MviAction {
    data class LoadDashboard(
        val apiData: DashboardApiData
    ) : DashboardFragmentAction()
}
