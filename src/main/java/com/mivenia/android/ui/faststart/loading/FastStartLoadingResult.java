/*
 * A stateless MVI result type; its only member is the Compose stability marker.
 */
package com.mivenia.android.ui.faststart.loading;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mivenia.android.lib_base_ui.mvi.MviResult;

@StabilityInferred(parameters = 0)
public final class FastStartLoadingResult implements MviResult {
    public static final int $stable = 0;
}
