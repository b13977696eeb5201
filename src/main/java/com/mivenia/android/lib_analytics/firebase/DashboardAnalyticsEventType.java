/*
 * Defines the dashboard analytics events, each carrying a key taken from the public constants in
 * DashboardAnalyticsKt. getAnalyticsKey returns that key through the AnalyticsType interface, and
 * getEntries exposes all constants as a read-only list in declaration order.
 */
package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DashboardAnalyticsEventType implements AnalyticsType {
    /**
     * Keys come from DashboardAnalyticsKt, so that file is the one place to change a key string;
     * DASHBOARD_CHART here maps to DASHBOARD_CHART there.
     */
    DASHBOARD_CHART(DashboardAnalyticsKt.DASHBOARD_CHART_KEY),
    DASHBOARD_LANES(DashboardAnalyticsKt.DASHBOARD_LANES_KEY),
    DASHBOARD_LANES_RECORD(DashboardAnalyticsKt.DASHBOARD_LANES_RECORD_KEY),
    DASHBOARD_MAPS(DashboardAnalyticsKt.DASHBOARD_MAPS_KEY),
    DASHBOARD_FORMS(DashboardAnalyticsKt.DASHBOARD_FORMS_KEY),
    DASHBOARD_GRIDS(DashboardAnalyticsKt.DASHBOARD_GRIDS_KEY),
    DASHBOARD_TIMELINE(DashboardAnalyticsKt.DASHBOARD_TIMELINE_KEY),
    DASHBOARD_CALENDAR(DashboardAnalyticsKt.DASHBOARD_CALENDAR_KEY),
    DASHBOARD_GOTOSEARCH(DashboardAnalyticsKt.DASHBOARD_GOTOSEARCH_KEY),
    DASHBOARD_LOWCONNECTIVITYTOAST(DashboardAnalyticsKt.DASHBOARD_LOWCONNECTIVITYTOAST_KEY),
    DASHBOARD_SHORTCUTPANEL_BUTTON(DashboardAnalyticsKt.DASHBOARD_SHORTCUTPANEL_BUTTON_KEY),
    DASHBOARD_SHORTCUTPANEL_SEARCHBYTEXT(DashboardAnalyticsKt.DASHBOARD_SHORTCUTPANEL_SEARCHBYTEXT_KEY),
    DASHBOARD_SHORTCUTPANEL_SEARCHBYBARCODE(DashboardAnalyticsKt.DASHBOARD_SHORTCUTPANEL_SEARCHBYBARCODE_KEY),
    DASHBOARD_SHORTCUTPANEL_FORM(DashboardAnalyticsKt.DASHBOARD_SHORTCUTPANEL_FORM_KEY),
    DASHBOARD_SHORTCUTPANEL_VIEW(DashboardAnalyticsKt.DASHBOARD_SHORTCUTPANEL_VIEW_KEY),
    DASHBOARD_HAMBURGER(DashboardAnalyticsKt.DASHBOARD_HAMBURGER_KEY),
    DASHBOARD_SETTINGS(DashboardAnalyticsKt.DASHBOARD_SETTINGS_KEY);

    /**
     * Built once during class initialisation from values(), so getEntries returns the same list on
     * every call instead of copying the array each time.
     */
    private static final EnumEntries<DashboardAnalyticsEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    /**
     * Runs once for each declared constant when the enum class initialises, fixing its key in a
     * final field.
     */
    DashboardAnalyticsEventType( @NotNull String analyticsKey) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<DashboardAnalyticsEventType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }
}
