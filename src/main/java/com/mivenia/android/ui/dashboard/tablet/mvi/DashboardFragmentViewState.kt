/*
 * Holds one immutable snapshot of the tablet dashboard screen for an MVI flow, and can be
 * parcelled so the state survives being saved and restored. Every property has a default, so a
 * no-argument construction yields an empty, not-loading state with no error.
 */
package com.mivenia.android.ui.dashboard.tablet.mvi

import android.os.Parcelable

import com.mivenia.android.lib_base_data.persistence.model.Dashboard
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model.DashboardContentElement
import com.mivenia.android.lib_base_ui.mvi.MviViewState
import com.mivenia.android.lib_base_ui.mvi.RenderState

import kotlinx.android.parcel.Parcelize

/**
 * As a data class, copy() lets a reducer change single fields while keeping the rest, and equality
 * compares all eight properties.
 */
@Parcelize
data class DashboardFragmentViewState(
    val dashboard: Dashboard? = null,
    val dashboardContentElements: List<DashboardContentElement>? = null,
    val isDashboardLoading: Boolean = false,
    val isPullToRefresh: Boolean = false,
    val areDashboardElementsLoaded: Boolean = false,
    val renderState: RenderState = RenderState.UpdateWithRender,
    val clickedElement: DashboardElement? = null,
    val error: Throwable? = null
) : MviViewState, Parcelable
