/*
 * Holds the device type key and its two values as private string constants that match the literals
 * DeviceType uses.
 */
package com.mivenia.android.lib_analytics.firebase.properties.userProperties;

import org.jetbrains.annotations.NotNull;

public final class DeviceTypeKt {
    /** values */
    @NotNull
    private static final String DEVICE_TYPE = "device_type";

    @NotNull
    private static final String HANDSET_VALUE = "HANDSET";

    @NotNull
    private static final String TABLET_VALUE = "TABLET";
}
