package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

/**
 * Public key strings read by GridViewAnalytics. Keep every value unique, or two grid events would
 * carry the same key and could not be told apart by it.
 */
public final class GridViewAnalyticsKt {

    /**
     * Switch to cardView from another view
     */
    @NotNull
    public static final String GRID_DISPLAY_CARDVIEW_KEY = "GRID_DISPLAY_CARDVIEW";

    /**
     * Switch to cardView from cardView
     */
    @NotNull
    public static final String GRID_SELECT_CARDVIEW_KEY = "GRID_SELECT_CARDVIEW";

    /**
     * Switch to mapView from another view
     */
    @NotNull
    public static final String GRID_SELECT_MAPVIEW_KEY = "GRID_SELECT_MAPVIEW";

    /**
     * Long tap in Grid View to open record
     */
    @NotNull
    public static final String GRID_LONGTAP_RECORD_KEY = "GRID_LONGTAP_RECORD";

    /**
     * Sort Grid from tap or long tap(on the first item in the list)
     */
    @NotNull
    public static final String GRID_SORT_KEY = "GRID_SORT";

    /**
     * Long tap and if the cursor row is also the first item in the list.
     */
    @NotNull
    public static final String GRID_LONGTAP_SORT_KEY = "GRID_LONGTAP_SORT";
}
