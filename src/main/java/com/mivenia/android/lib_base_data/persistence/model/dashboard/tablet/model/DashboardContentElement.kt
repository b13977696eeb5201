/*
 * Holds one dashboard element together with its optional lane, hero-view button, chart and
 * shortcut payloads, plus its content type, size type and sync time. It is Parcelable, so the
 * whole bundle can be passed between Android components.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import android.os.Parcelable

import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.dashboard.DashboardElementSizeType
import com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.lanes.XVLaneElement

import kotlinx.android.parcel.Parcelize

/**
 * isAvailableOffline is the only mutable property; since it sits in the primary constructor,
 * changing it also changes equals and hashCode results.
 */
@Parcelize
data class DashboardContentElement(
        val dashboardElement: DashboardElement,
        val laneElement: XVLaneElement?,
        val heroViewButtonElement: XVHeroViewButtonElement?,
        val chartElement: XVChartElement? = null,
        val shortcutElement: ShortcutPanelElement? = null,
        val dashboardContentElementType: DashboardContentElementType,
        val dashboardElementSizeType: DashboardElementSizeType,
        val syncTime: Long = 0,
        var isAvailableOffline: Boolean = false,
        val isErrorState: Boolean = false
) : Parcelable
