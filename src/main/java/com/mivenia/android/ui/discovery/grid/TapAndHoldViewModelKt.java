/*
 * Holds a public key string for tap-and-hold state.
 */
package com.mivenia.android.ui.discovery.grid;

import org.jetbrains.annotations.NotNull;

public final class TapAndHoldViewModelKt {
    @NotNull
    public static final String TAP_AND_HOLD_STATE_KEY = "TAP_AND_HOLD_STATE_KEY";
}
