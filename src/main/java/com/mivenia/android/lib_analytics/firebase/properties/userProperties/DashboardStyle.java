/*
 * Enumerates two dashboard styles as analytics properties: every constant reports the same key,
 * "dashboard_style", which the constructor sets, and its own value, which matches the constant's
 * name.
 */
package com.mivenia.android.lib_analytics.firebase.properties.userProperties;

import com.mivenia.android.lib_analytics.firebase.properties.FirebaseAnalyticsProperty;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum DashboardStyle implements FirebaseAnalyticsProperty {
    SIMPLE("SIMPLE"),
    ENHANCED("ENHANCED");

    /**
     * Read-only list of the constants in declaration order, built once from values() when the
     * class loads and returned by getEntries.
     */
    private static final EnumEntries<DashboardStyle> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private DashboardStyle(String propertyValue){
        this.propertyValue = propertyValue;
        // The key is fixed here rather than passed in, so SIMPLE and ENHANCED differ only in their
        // value.
        this.propertyKey = "dashboard_style";
    }

    @NotNull
    private final String propertyValue;

    @NotNull
    private final String propertyKey;

    @NotNull
    public static EnumEntries<DashboardStyle> getEntries() {
        return $ENTRIES;
    }

    @Override
    @NotNull
    public String getPropertyKey() {
        return this.propertyKey;
    }

    @Override
    @NotNull
    public String getPropertyValue() {
        return this.propertyValue;
    }
}
