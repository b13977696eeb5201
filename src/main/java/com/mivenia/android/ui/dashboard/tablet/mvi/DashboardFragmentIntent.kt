/*
 * Sealed set of MVI intents for the tablet dashboard.
 */
package com.mivenia.android.ui.dashboard.tablet.mvi

import com.mivenia.android.lib_base_ui.mvi.MviIntent

sealed class DashboardFragmentIntent : MviIntent {
    /**
     * isPullToRefresh defaults to false when omitted.
     */
    data class LoadDashboard(val isPullToRefresh: Boolean = false) : DashboardFragmentIntent()
    object UpdateSyncTime: DashboardFragmentIntent()
}
