/*
 * Holds the dashboard style key and its two values as private string constants that match the
 * literals DashboardStyle uses.
 */
package com.mivenia.android.lib_analytics.firebase.properties.userProperties;

import org.jetbrains.annotations.NotNull;

public final class DashboardStyleKt {
    /** values */
    @NotNull
    private static final String DASHBOARD_STYLE = "dashboard_style";

    @NotNull
    private static final String SIMPLE_VALUE = "SIMPLE";

    @NotNull
    private static final String ENHANCED_VALUE = "ENHANCED";
}
