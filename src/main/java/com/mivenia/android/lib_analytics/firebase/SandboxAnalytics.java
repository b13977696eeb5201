/*
 * Enumerates sandbox-screen analytics events, each holding its key string, which getAnalyticsKey
 * returns through AnalyticsType; getEntries lists all constants in declaration order.
 */
package com.mivenia.android.lib_analytics.firebase;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum SandboxAnalytics implements AnalyticsType  {

   /**
    * Sandbox Environment Selected.
    */
    SANDBOX_SELECTSANDBOX("SANDBOX_SELECTSANDBOX"),

   /**
    * User Selected.
    */
    SANDBOX_SELECTUSER("SANDBOX_SELECTUSER"),

   /**
    * Role Selected.
    */
    SANDBOX_SELECTROLE("SANDBOX_SELECTROLE"),

    /**
     * Filter tapped.
     */
    SANDBOX_FILTER("SANDBOX_FILTER"),

   /**
    * Filter applied.
    */
    SANDBOX_FILTERAPPLY("SANDBOX_FILTERAPPLY"),

   /**
    * Filter closed.
    */
    SANDBOX_FILTERCLOSE("SANDBOX_FILTERCLOSE"),

   /**
    * Entry Screen Load.
    */
    SANDBOX_ENTRY("SANDBOX_ENTRY"),

    /**
     * Exit Screen Load.
     */
    SANDBOX_EXIT("SANDBOX_EXIT");

    /**
     * Built once at class initialisation from values(), so getEntries hands back the same list
     * each time rather than a fresh array.
     */
    private static final EnumEntries<SandboxAnalytics> $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    private final String analyticsKey;

    /**
     * Stores the key for one constant; the field is final, so the key cannot change after class
     * initialisation.
     */
    SandboxAnalytics( @NotNull String analyticsKey ) {
        this.analyticsKey = analyticsKey;
    }

    @NotNull
    public static EnumEntries<SandboxAnalytics> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    @Override
    public String getAnalyticsKey() {
        return analyticsKey;
    }
}
