/*
 * Names the two empty-grid choices and maps each to a key from FlowEmptyGridAnalyticsKt.
 */
package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum FlowEmptyGridAnalytics implements AnalyticsType {
    /**
     * Constant names differ from their keys, so use getAnalyticsKey, not name(): PROCEED yields
     * FLOW_EMPTYGRID_PROCEED.
     */
    PROCEED(FlowEmptyGridAnalyticsKt.FLOW_EMPTYGRID_PROCEED),
    ABANDON(FlowEmptyGridAnalyticsKt.FLOW_EMPTYGRID_ABANDON_INTENT);

    private static final EnumEntries<FlowEmptyGridAnalytics> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    FlowEmptyGridAnalytics( @NotNull String analyticsKey ) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<FlowEmptyGridAnalytics> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }

}
