/*
 * Empty view state for the fast-start screen, holding no fields to render.
 */
package com.mivenia.android.ui.faststart;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mivenia.android.lib_base_ui.mvi.MviViewState;

@StabilityInferred(parameters = 0)
public final class FastStartViewState implements MviViewState {
    public static final int $stable = 0;
}
