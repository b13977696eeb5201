/*
 * Lets the analytics enums expose their event key string through one shared type.
 */
package com.mivenia.android.lib_analytics.firebase;

import org.jetbrains.annotations.NotNull;

public interface AnalyticsType {

    @NotNull String getAnalyticsKey();

}
