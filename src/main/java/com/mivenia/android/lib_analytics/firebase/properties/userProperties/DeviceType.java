/*
 * Enumerates two device types as analytics properties: each constant reports the shared key
 * "device_type", which the constructor sets, and its own value, which equals the constant's name.
 */
package com.mivenia.android.lib_analytics.firebase.properties.userProperties;

import com.mivenia.android.lib_analytics.firebase.properties.FirebaseAnalyticsProperty;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

public enum  DeviceType implements FirebaseAnalyticsProperty {
    HANDSET("HANDSET"),
    TABLET("TABLET");

    /**
     * Read-only list of HANDSET and TABLET in declaration order, built once from values() and
     * returned by getEntries.
     */
    private static final EnumEntries<DeviceType> $ENTRIES = EnumEntriesKt.enumEntries(values());

    private DeviceType(String propertyValue){
        this.propertyValue = propertyValue;
        // The key is fixed rather than passed in, so both constants report "device_type" and only
        // the value varies.
        this.propertyKey = "device_type";
    }

    @NotNull
    private final String propertyValue;

    @NotNull
    private final String propertyKey;

    @NotNull
    public static EnumEntries<DeviceType> getEntries() {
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
