/*
 * Holds private key strings mirroring the literals passed to the FlowAnalyticsEventType constants.
 */
package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

public final class FlowAnalyticsEventTypeKt {

    /**
     * FlowAnalyticsEventType writes its own literals instead of reading these fields, so a change
     * here alters no returned key; edit both files together.
     */
    @NotNull
    private static final String NONE_KEY = "NONE";

    @NotNull
    private static final String FLOW_ENTER_SEARCH_KEY = "FLOW_ENTER_SEARCH";

    @NotNull
    private static final String FLOW_PROCESS_DEATH_RECOVERY_KEY = "FLOW_PROCESS_DEATH_RECOVERY";

    @NotNull
    private static final String FLOW_ENTER_DASHBOARD_KEY = "FLOW_ENTER_DASHBOARD";

    @NotNull
    private static final String FLOW_NEXTSTEP_BUTTON_KEY = "FLOW_NEXTSTEP_BUTTON";

    @NotNull
    private static final String FLOW_COMPLETE_KEY = "FLOW_COMPLETE";

    @NotNull
    private static final String FLOW_ABANDON_INTENT_KEY = "FLOW_ABANDON_INTENT";

    @NotNull
    private static final String FLOW_LEAVINGWORKFLOW_STAY_KEY = "FLOW_LEAVINGWORKFLOW_STAY";

    @NotNull
    private static final String FLOW_LEAVINGWORKFLOW_LEAVE_KEY = "FLOW_LEAVINGWORKFLOW_LEAVE";

    @NotNull
    private static final String FLOW_ENTER_ERROR_KEY = "FLOW_ENTER_ERROR";

    @NotNull
    private static final String FLOW_FROM_DEEP_LINK_KEY = "FLOW_FROM_DEEP_LINK";

    /**
     * Each value equals its field name minus _KEY, for example FNB_BACK_KEY holds FNB_BACK.
     */
    @NotNull
    private static final String FNB_BACK_KEY = "FNB_BACK";

    @NotNull
    private static final String FNB_FORWARD_KEY = "FNB_FORWARD";

    @NotNull
    private static final String FNB_MOVE_KEY = "FNB_MOVE";
}
