package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keys are literals equal to the constant names. FlowAnalyticsEventTypeKt holds matching private
 * copies that this enum does not read.
 */
public enum FlowAnalyticsEventType implements AnalyticsType {

    /**
     * NONE has its own key, "NONE", like any other constant. Nothing here treats it as a missing
     * value.
     */
    NONE("NONE"),

    /**
     * Enter workflow from search screen.
     */
    FLOW_ENTER_SEARCH("FLOW_ENTER_SEARCH"),

    /**
     * Resume workflow after process death.
     */
    FLOW_PROCESS_DEATH_RECOVERY("FLOW_PROCESS_DEATH_RECOVERY"),

    /**
     * Enter workflow from dashboard.
     */
    FLOW_ENTER_DASHBOARD("FLOW_ENTER_DASHBOARD"),

    /**
     * User taps on nextStepButton OR nextStep item is selected from workflow menu.
     */
    FLOW_NEXTSTEP_BUTTON("FLOW_NEXTSTEP_BUTTON"),

    /**
     * Workflow successfully completed.
     */
    FLOW_COMPLETE("FLOW_COMPLETE"),

    /**
     * User selects to exit workflow.
     */
    FLOW_ABANDON_INTENT("FLOW_ABANDON_INTENT"),

    /**
     * When leaving a workflow dialog is shown to prompt the user whether to leave the activity or not. Selecting stay
     */
    FLOW_LEAVINGWORKFLOW_STAY("FLOW_LEAVINGWORKFLOW_STAY"),

    /**
     * When leaving a workflow dialog is shown to prompt the user whether to leave the activity or not. Selecting Leave.
     */
    FLOW_LEAVINGWORKFLOW_LEAVE("FLOW_LEAVINGWORKFLOW_LEAVE"),

    /**
     * Enter workflow if an error occurs.
     */
    FLOW_ENTER_ERROR("FLOW_ENTER_ERROR"),

    /**
     * Execute deep link.
     */
    FLOW_FROM_DEEP_LINK("FLOW_FROM_DEEP_LINK"),

    FNB_BACK("FNB_BACK"),

    FNB_FORWARD("FNB_FORWARD"),

    FNB_MOVE("FNB_MOVE");

    /**
     * Built once in declaration order. Inserting a constant shifts the position of every later
     * one, so add new constants at the end.
     */
    private static final EnumEntries<FlowAnalyticsEventType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    FlowAnalyticsEventType( @NotNull String analyticsKey) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<FlowAnalyticsEventType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }
}
