/*
 * Lists grid-view interaction events, each taking its key from GridViewAnalyticsKt, and exposes
 * the key through AnalyticsType and all constants through getEntries.
 */
package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum GridViewAnalytics implements AnalyticsType  {
    /**
     * Constant names equal their key strings here, for example GRID_SORT yields GRID_SORT, but the
     * key is read from GridViewAnalyticsKt, so editing that file changes the result.
     */
    GRID_DISPLAY_CARDVIEW(GridViewAnalyticsKt.GRID_DISPLAY_CARDVIEW_KEY),

    GRID_SELECT_CARDVIEW(GridViewAnalyticsKt.GRID_SELECT_CARDVIEW_KEY),

    GRID_SELECT_MAPVIEW(GridViewAnalyticsKt.GRID_SELECT_MAPVIEW_KEY),

    GRID_LONGTAP_RECORD(GridViewAnalyticsKt.GRID_LONGTAP_RECORD_KEY),

    GRID_SORT(GridViewAnalyticsKt.GRID_SORT_KEY),

    GRID_LONGTAP_SORT(GridViewAnalyticsKt.GRID_LONGTAP_SORT_KEY);

    /**
     * Created once at class initialisation from values(), so every getEntries call returns the
     * same list.
     */
    private static final EnumEntries<GridViewAnalytics> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    GridViewAnalytics( @NotNull String analyticsKey ) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<GridViewAnalytics> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }
}
