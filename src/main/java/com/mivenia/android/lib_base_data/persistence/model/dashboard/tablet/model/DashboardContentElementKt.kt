/*
 * Derives an element's analytics event type and whether it counts as enabled, reading only
 * DashboardContentElement properties.
 */
@file:JvmName("DashboardContentElementKt")

package com.mivenia.android.lib_base_data.persistence.model.dashboard.tablet.model

import com.mivenia.android.lib_analytics.firebase.DashboardAnalyticsEventType
import com.mivenia.android.lib_base_data.ext.dashboardAnalyticsEventType

fun DashboardContentElement.getDashboardAnalyticsEventType(): DashboardAnalyticsEventType {
    // The shortcut's event type wins; the base element's type is used when shortcutElement or its
    // result is null.
    return shortcutElement?.getDashboardAnalyticsEventType() ?: dashboardElement.dashboardAnalyticsEventType
}

/**
 * forceEnabled overrides offline availability: true/false gives true, false/false gives false.
 */
fun DashboardContentElement.isEnabled(forceEnabled: Boolean) : Boolean {
    return forceEnabled || isAvailableOffline
}
