package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

/**
 * Event names for sync status and Sync Details. Each summary click key has a matching _DETAILS key
 * for the screen it opens. Values are exact strings, so keep each spelling, including SUCCESFUL,
 * unchanged. NONE_KEY is the only value without a SIDEMENU or SYNCDETAILS prefix.
 */
public final class SyncAnalyticsKt {
    /**
     * Tracks click of the Sync Status entry in the side menu.
     */
    @NotNull
    private static final String SIDEMENU_SYNCSTATUS_KEY = "SIDEMENU_SYNCSTATUS";

    /**
     * Tracks the Synchronization Details summary.
     */
    @NotNull
    private static final String SYNCDETAILS_SUMMARY_KEY = "SYNCDETAILS_SUMMARY";

    /**
     * Tracks click on "All Downloads" in the Sync Details summary.
     */
    @NotNull
    private static final String SYNCDETAILS_ALLDOWNLOADS_KEY = "SYNCDETAILS_ALLDOWNLOADS";

    /**
     * Tracks the "All Downloads" details in Sync Details.
     */
    @NotNull
    private static final String SYNCDETAILS_ALLDOWNLOADS_DETAILS_KEY = "SYNCDETAILS_ALLDOWNLOADS_DETAILS";

    /**
     * Tracks click on "All Uploads" in the Sync Details summary.
     */
    @NotNull
    private static final String SYNCDETAILS_ALLUPLOADS_KEY = "SYNCDETAILS_ALLUPLOADS";

    /**
     * Tracks the "All Uploads" details in Sync Details.
     */
    @NotNull
    private static final String SYNCDETAILS_ALLUPLOADS_DETAILS_KEY = "SYNCDETAILS_ALLUPLOADS_DETAILS";

    /**
     * Tracks click on "Pending Uploads" in the Sync Details summary.
     */
    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_KEY = "SYNCDETAILS_PENDINGUPLOADS";

    /**
     * Tracks the "Pending Uploads" details in Sync Details.
     */
    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_DETAILS_KEY = "SYNCDETAILS_PENDINGUPLOADS_DETAILS";

    /**
     * Tracks click on "Successful Uploads" in the Sync Details summary.
     */
    @NotNull
    private static final String SYNCDETAILS_SUCCESFULUPLOADS_KEY = "SYNCDETAILS_SUCCESFULUPLOADS";

    /**
     * Tracks the "Successful Uploads" details in Sync Details.
     */
    @NotNull
    private static final String SYNCDETAILS_SUCCESFULUPLOADS_DETAILS_KEY = "SYNCDETAILS_SUCCESFULUPLOADS_DETAILS";

    /**
     * Tracks click on "All Errors" in the Sync Details summary.
     */
    @NotNull
    private static final String SYNCDETAILS_ALLERRORS_KEY = "SYNCDETAILS_ALLERRORS";

    /**
     * Tracks the "All Errors" details in Sync Details.
     */
    @NotNull
    private static final String SYNCDETAILS_ALLERRORS_DETAILS_KEY = "SYNCDETAILS_ALLERRORS_DETAILS";

    /** Placeholder value "NONE". */
    @NotNull
    private static final String NONE_KEY = "NONE";
}
