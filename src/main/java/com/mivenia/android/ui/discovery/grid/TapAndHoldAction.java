/*
 * Marker action for the tap-and-hold MVI flow; it carries no fields, so every instance is
 * interchangeable.
 */
package com.mivenia.android.ui.discovery.grid;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mivenia.android.lib_base_ui.mvi.MviAction;

@StabilityInferred(parameters = 0)
public final class TapAndHoldAction implements MviAction {
    public static final int $stable = 0;
}
