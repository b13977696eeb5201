/*
 * Empty marker result for the tap-and-hold MVI flow, carrying no data to observers.
 */
package com.mivenia.android.ui.discovery.grid;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mivenia.android.lib_base_ui.mvi.MviResult;

@StabilityInferred(parameters = 0)
public final class TapAndHoldResult implements MviResult {
    public static final int $stable = 0;
}
