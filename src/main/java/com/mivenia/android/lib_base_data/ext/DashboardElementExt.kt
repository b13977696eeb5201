/*
 * Classifies a DashboardElement by its resource type or view type, for rendering and analytics
 * decisions. Most flags compare a single field, while isViewButton and isChart check membership in
 * the lists from getViewButtonTypes and getChartTypes. dashboardAnalyticsEventType combines
 * several of these flags into one analytics category. parsedButtonHexColor turns the stored hex
 * text into a color int.
 */
package com.mivenia.android.lib_base_data.ext

import android.graphics.Color

import com.mivenia.android.lib_analytics.firebase.DashboardAnalyticsEventType
import com.mivenia.android.lib_base_data.persistence.model.DashboardElement
import com.mivenia.android.lib_base_data.persistence.model.DashboardViewType
import com.mivenia.android.lib_base_data.persistence.model.ResourceType
import com.mivenia.android.lib_base_data.util.getChartTypes
import com.mivenia.android.lib_base_data.util.getViewButtonTypes

/**
 * True when the view type is in the view-button list. It is also true for form, iframe and link
 * elements, whatever their view type.
 */
val DashboardElement.isViewButton: Boolean
    get() = viewType in getViewButtonTypes() || isForm || isIFrame || isLink

val DashboardElement.isForm
    get() = type == ResourceType.FORM

val DashboardElement.isFormDash: Boolean
    get() = type == ResourceType.FORM_DASH_SHORTCUT

val DashboardElement.isFlow
    get() = type == ResourceType.FLOW

val DashboardElement.isGridView: Boolean
    get() = viewType == DashboardViewType.GRID

/**
 * isAggregate is nullable, and both null and false count as non-aggregate.
 */
val DashboardElement.isNonAggGridView: Boolean
    get() = viewType == DashboardViewType.GRID && isAggregate != true

val DashboardElement.isIFrame: Boolean
    get() = type == ResourceType.IFRAME

val DashboardElement.isLane: Boolean
    get() = viewType == DashboardViewType.LANE_VIEW

val DashboardElement.isLink
    get() = type == ResourceType.LINK

/**
 * Gives the same result as isLink || isIFrame.
 */
val DashboardElement.isUrlType
    get() = type == ResourceType.LINK || type == ResourceType.IFRAME

val DashboardElement.isSearch
    get() = type == ResourceType.DASH_SEARCH

val DashboardElement.isSearchBarcode
    get() = type == ResourceType.DASH_SEARCH_BARCODE

val DashboardElement.isShortcutContainer
    get() = type == ResourceType.DASH_SHORTCUT_CONTAINER

val DashboardElement.isChart: Boolean
    get() = viewType in getChartTypes()

val DashboardElement.isMapView: Boolean
    get() = viewType == DashboardViewType.MAP_VIEW

val DashboardElement.isTimelineView: Boolean
    get() = viewType == DashboardViewType.TIMELINE

val DashboardElement.isViewDash: Boolean
    get() = type == ResourceType.VIEW_DASH_SHORTCUT

val DashboardElement.isView: Boolean
    get() = type == ResourceType.VIEW

/**
 * True for the five view types that draw a line or area series: line, combo, area, stepped area
 * and pareto.
 */
val DashboardViewType.hasLineChart: Boolean
    get() = this == DashboardViewType.LINE_CHART
            || this == DashboardViewType.COMBO_CHART
            || this == DashboardViewType.AREA_CHART
            || this == DashboardViewType.STEPPED_AREA_CHART
            || this == DashboardViewType.PARETO_CHART

val DashboardElement.isBarChart: Boolean
    get() = viewType == DashboardViewType.BAR_CHART

val DashboardElement.isPieChart: Boolean
    get() = viewType == DashboardViewType.PIE_CHART

val DashboardElement.isCalendar: Boolean
    get() = viewType == DashboardViewType.SCHEDULER_VIEW

/**
 * Null when buttonHexColor is null or cannot be parsed. A missing leading # is added, so "FF0000"
 * becomes "#FF0000" and parses to opaque red; stored values therefore work with or without the #.
 */
val DashboardElement.parsedButtonHexColor: Int?
    get() {
        return buttonHexColor?.run {
            val newHexString = if (!this.startsWith("#")) "#${this}" else this
            try {
                Color.parseColor(newHexString)
            } catch (e: IllegalArgumentException) {
                null
            }
        }
    }

/**
 * The first matching branch wins, so a form element with a chart view type reports
 * DASHBOARD_FORMS. Elements that match no branch, such as links or searches, fall back to
 * DASHBOARD_GRIDS, the same category grids get.
 */
val DashboardElement.dashboardAnalyticsEventType: DashboardAnalyticsEventType
    get() = when {
        isForm -> DashboardAnalyticsEventType.DASHBOARD_FORMS
        isChart -> DashboardAnalyticsEventType.DASHBOARD_CHART
        isLane -> DashboardAnalyticsEventType.DASHBOARD_LANES
        isMapView -> DashboardAnalyticsEventType.DASHBOARD_MAPS
        isGridView -> DashboardAnalyticsEventType.DASHBOARD_GRIDS
        isTimelineView -> DashboardAnalyticsEventType.DASHBOARD_TIMELINE
        isCalendar -> DashboardAnalyticsEventType.DASHBOARD_CALENDAR
        isShortcutContainer -> DashboardAnalyticsEventType.DASHBOARD_SHORTCUTPANEL_BUTTON
        else -> DashboardAnalyticsEventType.DASHBOARD_GRIDS
    }
