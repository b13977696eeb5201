package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

/**
 * Public keys read by FlowEmptyGridAnalytics. Changing a value changes that constant's key.
 */
public final class FlowEmptyGridAnalyticsKt {

    /**
     * User selects to PROCEED.
     */
    @NotNull
    public static final String FLOW_EMPTYGRID_PROCEED = "FLOW_EMPTYGRID_PROCEED";

    /**
     * User selects to abandon AND leaving app.
     */
    @NotNull
    public static final String FLOW_EMPTYGRID_ABANDON_INTENT = "FLOW_EMPTYGRID_ABANDON_INTENT";
}
