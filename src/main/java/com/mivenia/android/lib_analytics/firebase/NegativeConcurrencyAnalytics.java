package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Keys are literals equal to the constant names. NegativeConcurrencyAnalyticsKt keeps private
 * copies of them that this enum never reads.
 */
public enum NegativeConcurrencyAnalytics implements AnalyticsType {


    /**
     * Concurrency occurred on record edit.
     */
    CONCURRENCY_TOAST_STALERECORD("CONCURRENCY_TOAST_STALERECORD"),

    /**
     * Navigate to Concurrency screen from Sync screen.
     */
    SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY("SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY"),

    /**
     * Delete selected record(s).
     */
    SYNCDETAILS_PENDINGUPLOADS_CONC_DELETE("SYNCDETAILS_PENDINGUPLOADS_CONC_DELETE"),

    /**
     * Export selected record(s).
     */
    SYNCDETAILS_PENDINGUPLOADS_CONC_EXPORT("SYNCDETAILS_PENDINGUPLOADS_CONC_EXPORT"),

    /**
     * User presses back button.
     */
    SYNCDETAILS_PENDINGUPLOADS_CONC_BACK("SYNCDETAILS_PENDINGUPLOADS_CONC_BACK"),

    /**
     * Navigate to record edit screen.
     */
    SYNCDETAILS_PENDINGUPLOADS_CONC_EDIT("SYNCDETAILS_PENDINGUPLOADS_CONC_EDIT"),

    /**
     * Reset selected record(s) to complete.
     */
    SYNCDETAILS_PENDINGUPLOADS_CONC_RESETSTATUS("SYNCDETAILS_PENDINGUPLOADS_CONC_RESETSTATUS");

    /**
     * Built once in declaration order and shared by every getEntries call. Add new constants at
     * the end so earlier positions stay the same.
     */
    private static final EnumEntries<NegativeConcurrencyAnalytics> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    NegativeConcurrencyAnalytics(  @NotNull String analyticsKey ) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<NegativeConcurrencyAnalytics> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }
}
