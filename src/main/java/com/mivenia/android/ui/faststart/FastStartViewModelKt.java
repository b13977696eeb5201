/*
 * Keeps a private key string for the fast-start view state.
 */
package com.mivenia.android.ui.faststart;

import org.jetbrains.annotations.NotNull;

public final class FastStartViewModelKt {
    @NotNull
    private static final String FAST_START_VIEW_STATE = "FAST_START_VIEW_STATE";
}
