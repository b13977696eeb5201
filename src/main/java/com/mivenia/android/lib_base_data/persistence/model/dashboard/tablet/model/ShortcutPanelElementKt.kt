/*
 * Picks the analytics event type for a click on a shortcut panel. It reads the panel's barcode
 * flag and the resource type of the clicked item's dashboard element.
 */
package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import com.mivenia.android.lib_analytics.firebase.DashboardAnalyticsEventType
import com.mivenia.android.lib_base_data.persistence.model.ResourceType

/**
 * Reads clickedItem, so set it before calling. A null item, element or type leads to the generic
 * button event.
 */
fun ShortcutPanelElement.getDashboardAnalyticsEventType(): DashboardAnalyticsEventType {
    val unSavedShotcutElement = this.clickedItem
    val resourceType: ResourceType? = unSavedShotcutElement?.dashboardElement?.type

    // The barcode test runs first, so a true isBarcode wins over any resource type. A null or
    // false isBarcode leaves the choice to the type.
    return if (isBarcode == true || resourceType == ResourceType.DASH_SEARCH_BARCODE) {
        DashboardAnalyticsEventType.DASHBOARD_SHORTCUTPANEL_SEARCHBYBARCODE
    } else when (resourceType) {
        ResourceType.FORM_DASH_SHORTCUT -> {
            DashboardAnalyticsEventType.DASHBOARD_SHORTCUTPANEL_FORM
        }
        ResourceType.VIEW_DASH_SHORTCUT -> {
            DashboardAnalyticsEventType.DASHBOARD_SHORTCUTPANEL_VIEW
        }
        ResourceType.DASH_SEARCH -> {
            DashboardAnalyticsEventType.DASHBOARD_SHORTCUTPANEL_SEARCHBYTEXT
        }
        else -> {
            DashboardAnalyticsEventType.DASHBOARD_SHORTCUTPANEL_BUTTON
        }
    }
}
