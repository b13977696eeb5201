/*
 * Keeps event key strings for NegativeConcurrencyAnalytics alongside public strings that label why
 * the concurrency display was reached.
 */
package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

public final class NegativeConcurrencyAnalyticsKt {

    /**
     * These private keys mirror the enum's own literals; the enum does not read them, so both must
     * be edited together.
     */
    @NotNull
    private static final String CONCURRENCY_TOAST_STALERECORD_KEY = "CONCURRENCY_TOAST_STALERECORD";

    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY_KEY = "SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY";

    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_CONC_DELETE_KEY = "SYNCDETAILS_PENDINGUPLOADS_CONC_DELETE";

    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_CONC_EXPORT_KEY = "SYNCDETAILS_PENDINGUPLOADS_CONC_EXPORT";

    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_CONC_BACK_KEY = "SYNCDETAILS_PENDINGUPLOADS_CONC_BACK";

    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_CONC_EDIT_KEY = "SYNCDETAILS_PENDINGUPLOADS_CONC_EDIT";

    @NotNull
    private static final String SYNCDETAILS_PENDINGUPLOADS_CONC_RESETSTATUS_KEY = "SYNCDETAILS_PENDINGUPLOADS_CONC_RESETSTATUS";

    /**
     * Reason is a parameter name; the two strings below are its values, telling a stale record
     * apart from a table change.
     */
    @NotNull
    public static final String SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY_REASON = "Reason";

    @NotNull
    public static final String SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY_STALE_RECORD = "stale_record";

    @NotNull
    public static final String SYNCDETAILS_PENDINGUPLOADS_CONC_DISPLAY_TABLE_CHANGE = "table_change";
}
