/*
 * A stateless MVI action type; its only member is the Compose stability marker.
 */
package com.mivenia.android.ui.faststart.list;

import androidx.compose.runtime.internal.StabilityInferred;

import com.mivenia.android.lib_base_ui.mvi.MviAction;

@StabilityInferred(parameters = 0)
public final class FastStartListAction implements MviAction {
    public static final int $stable = 0;
}
