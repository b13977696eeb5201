/*
 * An empty class whose only member is the Compose stability marker.
 */
package com.mivenia.android.ui.faststart.list;

import androidx.compose.runtime.internal.StabilityInferred;

@StabilityInferred(parameters = 0)
public final class FastStartListRepository {
    public static final int $stable = 0;
}
