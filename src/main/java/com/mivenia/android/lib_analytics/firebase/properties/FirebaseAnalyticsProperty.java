/*
 * Declares the key and value pair that the DashboardStyle, DeviceType and UserType enums each
 * return.
 */
package com.mivenia.android.lib_analytics.firebase.properties;

import org.jetbrains.annotations.NotNull;

public interface FirebaseAnalyticsProperty {
    @NotNull
    String getPropertyKey();

    @NotNull
    String getPropertyValue();
}
