/*
 * Enumerates user roles as analytics properties, and each role carries three strings: the value
 * reported under the shared "user_type" key, a display label and a filter value. The filter value
 * equals the property value for SUPERADMIN and APPADMIN but not for LIMITEDUSER. NONE sets all
 * three strings to empty, so its property value is "" rather than null.
 */
package com.mivenia.android.lib_analytics.firebase.properties.userProperties;

import com.mivenia.android.lib_analytics.firebase.properties.FirebaseAnalyticsProperty;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum UserType implements FirebaseAnalyticsProperty {
    /**
     * Empty value, label and filter, so a caller that reads any of them for NONE gets "".
     */
    NONE("", "", ""),
    SUPERADMIN("SUPERADMIN", "Super Admin", "SUPERADMIN"),
    APPADMIN("APPADMIN", "App Admin", "APPADMIN"),
    /**
     * Here the filter value, "Limited", differs from the property value, "LIMITEDUSER".
     */
    LIMITEDUSER("LIMITEDUSER", "Limited User", "Limited");

    private static final EnumEntries<UserType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    /**
     * Argument order is property value, display label, filter value; for example, APPADMIN yields
     * "APPADMIN", "App Admin" and "APPADMIN".
     */
    private UserType(String propertyValue, String formattedValue, String filterValue) {
        this.propertyValue = propertyValue;
        this.formattedValue = formattedValue;
        this.filterValue = filterValue;
        this.propertyKey = "user_type";
    }

    @NotNull
    private final String propertyValue;

    @NotNull
    private final String propertyKey;

    @NotNull
    private final String filterValue;

    @NotNull
    private final String formattedValue;

    @NotNull
    public static EnumEntries<UserType> getEntries() {
        return $ENTRIES;
    }

    @NotNull
    public final String getFormattedValue() {
        return formattedValue;
    }

    @NotNull
    public final String getFilterValue() {
        return this.filterValue;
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
